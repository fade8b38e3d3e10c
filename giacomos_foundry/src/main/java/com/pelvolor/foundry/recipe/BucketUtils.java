/*
 * Maps bucket items to the entity type they release and the sound played when they are emptied,
 * using two static tables that init() fills. emptyBucket rejects null, zero-count or placeholder
 * stacks and spawns only for MobBucketItem stacks; spawn looks up the entity type, creates the
 * entity at the position and passes the stack's data to entities that are Bucketable.
 * playEmptySound looks up the sound separately, so callers choose whether to play it. Both maps
 * stay null until init() runs, so every lookup before that throws NullPointerException.
 */
package com.pelvolor.foundry.recipe;

import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.LevelAccessor;

/**
 * A set of utilities for emptying mob buckets
 */
public class BucketUtils {

  /**
   * Shared static tables keyed by item; init() replaces both with fresh maps, so calling it again
   * resets them to the six entries below.
   */
  static HashMap<Item, EntityType<?>> entityTypePerItem;
  static HashMap<Item, SoundEvent> soundEventPerItem;

  public static void init() {
    entityTypePerItem = new HashMap<Item, EntityType<?>>();
    soundEventPerItem = new HashMap<Item, SoundEvent>();

    // Each item is put into both maps, so an item with an entity type always has a sound as well.
    entityTypePerItem.put(Items.f_42456_, EntityType.f_20516_);
    soundEventPerItem.put(Items.f_42456_, SoundEvents.f_11779_);

    entityTypePerItem.put(Items.f_42457_, EntityType.f_20519_);
    soundEventPerItem.put(Items.f_42457_, SoundEvents.f_11779_);

    entityTypePerItem.put(Items.f_42458_, EntityType.f_20556_);
    soundEventPerItem.put(Items.f_42458_, SoundEvents.f_11779_);

    entityTypePerItem.put(Items.f_42459_, EntityType.f_20489_);
    soundEventPerItem.put(Items.f_42459_, SoundEvents.f_11779_);

    entityTypePerItem.put(Items.f_151057_, EntityType.f_147039_);
    soundEventPerItem.put(Items.f_151057_, SoundEvents.f_144075_);

    entityTypePerItem.put(Items.f_220210_, EntityType.f_217013_);
    soundEventPerItem.put(Items.f_220210_, SoundEvents.f_215673_);
  }

  public static void emptyBucket(ServerLevel level, ItemStack bucket, BlockPos pos) {
    // The stack is compared by identity with a shared constant stack, and a count of zero or less
    // also counts as nothing to empty.
    if (bucket == null || bucket == ItemStack.f_41583_ || bucket.m_41613_() <= 0) {
      return;
    }
    //spawn the entity held in the bucket (if there is one)
    final Item bucketItem = bucket.m_41720_();
    if (bucketItem == null || bucketItem == Items.f_41852_) {
      return;
    }

    // Items that are not MobBucketItem spawn nothing here, even when they have entries in the
    // tables.
    if (bucketItem instanceof MobBucketItem) {
      spawn(level, bucket, pos);
    }
  }

  /**
   * This takes an itemstack (that theoretically is a bucket) and then spawns whatever you should get from
   * emptying the bucket at the given (blockpos)
   */
  public static Entity spawn(ServerLevel level, ItemStack bucket, BlockPos pos) {
    // An item missing from the table yields null, and no entity is created.
    EntityType<?> entityType = getFishType(bucket);
    if (entityType == null) {
      return null;
    }
    // The stack and target position are passed in with the BUCKET spawn reason.
    Entity entity = entityType.m_20592_(level, bucket, null, pos, MobSpawnType.BUCKET, true, false);
    if (entity instanceof Bucketable) {
      Bucketable entitybucketable = (Bucketable) entity;
      // Data read from the stack is handed to the entity before the second setter is called with
      // true.
      entitybucketable.m_142278_(bucket.m_41784_());
      entitybucketable.m_27497_(true);
    }
    return entity;
  }

  public static void playEmptySound(LevelAccessor level, ItemStack bucket, BlockPos pos) {
    final SoundEvent sound = getEmptySound(bucket);
    if (sound == null) {
      return;
    }
    // No player is passed, and the sound plays at volume 1.0 and pitch 1.0.
    level.m_5594_(null, pos, sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
  }

  /*Helper Methods*/

  /**
   * returns the specific entity type for the given bucket
   */
  @Nullable
  public static EntityType<?> getFishType(ItemStack bucket) {
    // Throws NullPointerException if init() has not run yet.
    return entityTypePerItem.get(bucket.m_41720_());
  }

  /**
   * returns the sound heard when a specific bucket is emptied
   */
  @Nullable
  public static SoundEvent getEmptySound(ItemStack bucket) {
    return soundEventPerItem.get(bucket.m_41720_());
  }
}
