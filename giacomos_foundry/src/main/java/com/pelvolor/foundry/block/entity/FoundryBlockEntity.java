/*
 * Runs a foundry block entity that melts its input item into stored residues, burning fuel like a
 * furnace, and pays those residues back out as result items or into a container placed in the fuel
 * slot. Each server tick, serverTick drives the whole cycle through canSmelt, smelt and the slot
 * setter, sharing litTime, cookingProgress, the residues map and the per-input residuesToAdd. The
 * slot methods keep foundryRecipe and residuesToAdd in step with the input slot, so every path
 * that changes that slot must refresh them. State persists through writeFoundry and readFoundry,
 * and residues travel with the dropped block item through toItemStack and fromItemStack.
 */
package com.pelvolor.foundry.block.entity;

import com.mojang.logging.LogUtils;
import com.pelvolor.foundry.FoundryMod;
import com.pelvolor.foundry.block.FoundryBlock;
import com.pelvolor.foundry.config.FoundryConfig;
import com.pelvolor.foundry.container.FoundryContainerData;
import com.pelvolor.foundry.menu.FoundryMenu;
import com.pelvolor.foundry.net.FoundryPacketHandler;
import com.pelvolor.foundry.recipe.BucketUtils;
import com.pelvolor.foundry.recipe.FoundryRecipe;
import com.pelvolor.foundry.recipe.FoundryRecipes;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

import org.slf4j.Logger;

/**
 * Three-slot container that exposes side-dependent slot access both as a WorldlyContainer and,
 * through handlers, as Forge item-handler capabilities.
 */
public class FoundryBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer, StackedContentsCompatible{
	private static final Logger LOGGER = LogUtils.getLogger();

	public static final int SLOT_INPUT = 0;
	public static final int SLOT_FUEL = 1;
	public static final int SLOT_RESULT = 2;
	public static final int DATA_LIT_TIME = 0;


	/**
	 * Automation routing returned by m_7071_: the top reaches only the input, the bottom reaches
	 * result and fuel, and every other side reaches only fuel.
	 */
	private static final int[] SLOTS_FOR_UP = new int[]{SLOT_INPUT};
	private static final int[] SLOTS_FOR_DOWN = new int[]{SLOT_RESULT, SLOT_FUEL};
	private static final int[] SLOTS_FOR_SIDES = new int[]{SLOT_FUEL};

	/**
	 * Slot order follows SLOT_INPUT, SLOT_FUEL, SLOT_RESULT; readFoundry rebuilds this list at the
	 * size m_6643_ reports.
	 */
	protected NonNullList<ItemStack> items = NonNullList.m_122780_(3, ItemStack.f_41583_);
	/**
	 * litTime counts down once per tick while positive and alone decides isLit; litDuration keeps
	 * the full burn length of the last fuel that ignited the foundry.
	 */
	public int litTime;
	public int litDuration;
	public int cookingProgress;
	public int cookingTotalTime;
	public static final int DATA_LIT_DURATION= 1;
	public static final int DATA_COOKING_PROGRESS = 2;
	public static final int DATA_COOKING_TOTAL_TIME = 3;
	public static final int NUM_DATA_VALUES = 4;
	public static final int BURN_TIME_STANDARD = 200;
	public static final int BURN_COOL_SPEED = 2;

	/**
	 * Damage range of a damageable input, captured when it enters the input slot; cooking raises
	 * the item's live damage, so smelt and the progress interpolation read these starting values
	 * instead.
	 */
	int damage;
	int maxDamage;
	/**
	 * Recipe for the current input, refreshed by canSmelt and the removal methods, and cleared by
	 * smelt once the input runs out.
	 */
	FoundryRecipe foundryRecipe;
	
	protected final ContainerData dataAccess = new FoundryContainerData(this);
	/**
	 * Upper bound on total residues; canSmelt refuses a melt whose yield would push the total past
	 * it.
	 */
	public static final float RESIDUAL_CAPACITY = 32.0f;
	/**
	 * Amounts at or below this count as none, both for hasResidues and when smelt prunes entries.
	 */
	public static final float RESIDUAL_EPSILON = 1e-6f;
	public FoundryResidues residues = new FoundryResidues();
	public float experience;
	/**
	 * Residues carried in the input stack's tag, added on top of the recipe yield for each smelted
	 * item; rebuilt whenever the input slot changes and reset to an empty set when it empties.
	 */
	private FoundryResidues residuesToAdd; 

	public FoundryBlockEntity(BlockPos pos, BlockState state) {
		super(FoundryMod.BLOCK_ENTITY_TYPE.get(), pos, state);
	}

	@Override
	protected Component m_6820_() {
		return Component.m_237115_("container.foundry");
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory playerInventory) {
		return new FoundryMenu(id, playerInventory, this, this.dataAccess);
	}

	public boolean isLit() {
		return this.litTime > 0;
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		this.writeFoundry(tag);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.readFoundry(tag);
	}

	public BlockPos getPos() {
		return this.f_58858_;
	}

	public void readFoundry(CompoundTag tag) {
		this.litTime = tag.m_128451_("BurnTime");
		this.cookingProgress = tag.m_128451_("CookTime");
		this.cookingTotalTime = tag.m_128451_("CookTimeTotal");
		this.damage = tag.m_128451_("ItemDamage");
		this.maxDamage = tag.m_128451_("ItemMaxDamage");
		this.experience = tag.m_128457_("Experience");
		
		this.residues.read(tag);

		// The list is replaced rather than reused so that slots absent from the tag end up empty.
		this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(tag, this.items);
		// Rebuilt from the loaded input stack, because writeFoundry does not save residuesToAdd
		// itself.
		residuesToAdd = new FoundryResidues(this.m_8020_(SLOT_INPUT).m_41783_());
	}

	public void writeFoundry(CompoundTag tag) {
		tag.m_128405_("BurnTime", this.litTime);
		tag.m_128405_("CookTime", this.cookingProgress);
		tag.m_128405_("CookTimeTotal", this.cookingTotalTime);
		tag.m_128405_("ItemDamage", this.damage);
		tag.m_128405_("ItemMaxDamage", this.maxDamage);
		tag.m_128350_("Experience", this.experience);
		
		this.residues.write(tag);

		ContainerHelper.m_18973_(tag, this.items);
	}

	/**
	 * The cycle runs in a fixed order: pay out one residue unit, burn down fuel, roll the quench
	 * chances, fill a container in the fuel slot from residues, then cool or cook. entityIsLit is
	 * sampled before the countdown so that fuel running out on this tick still counts as a
	 * lit-state change and swaps the block state.
	 */
	public static void serverTick(final Level level, BlockPos pos, BlockState state, FoundryBlockEntity blockEntity) {
		if(level.f_46443_) new RuntimeException("level.isClientSide").printStackTrace();
		
		if(!(state.m_60734_() instanceof FoundryBlock)) {
			LOGGER.warn("state.getBlock()="+state.m_60734_());
			return;
		}
		boolean blockEntityChanged = false;
		RandomSource rnd = level.f_46441_;
		
		ItemStack outputStack = blockEntity.m_8020_(SLOT_RESULT);
		// Runs only when the low bit of that counter is zero, so on every other value; because of
		// the break at most one whole unit moves per pass, either as a new result stack or by
		// growing a matching one below its limit.
		if((level.m_7654_().m_129921_()&1)==0)
		for (ResourceLocation rl : blockEntity.residues.keySet()) {
			Float value = blockEntity.residues.get(rl);
			// Entries below one whole unit stay in the foundry until more accumulates.
			if (value < 1.0f)
				continue;
			boolean trasferito = false;
			ItemStack transfer = FoundryRecipes.getItemStack(rl);

			if (outputStack.m_41619_()) {
				blockEntity.m_6836_(SLOT_RESULT, transfer);
				trasferito = true;
			} else if (ItemStack.m_41656_(outputStack, transfer)) {
				if (outputStack.m_41613_() < outputStack.m_41741_()) {
					outputStack.m_41769_(1);
					trasferito = true;
				}
			}
			if (trasferito) {
				blockEntity.residues.add(rl, -1.0f);
				blockEntityChanged = true;
				FoundryPacketHandler.updateMenu(blockEntity);
				break;
			}

		}

		boolean entityIsLit = blockEntity.isLit();
		
		if (blockEntity.isLit()) {
			--blockEntity.litTime;
		}




		ItemStack inputItemstack = blockEntity.m_8020_(SLOT_INPUT);
		ItemStack fuelItemstack = blockEntity.m_8020_(SLOT_FUEL);
		boolean hasInput = !inputItemstack.m_41619_();
		boolean hasFuel = !fuelItemstack.m_41619_();



		// While lit, an input of one of these three items has a 1% chance per tick to put out the
		// fire and be replaced by Items.f_42446_.
		if (blockEntity.isLit() && (inputItemstack.m_41720_()==Items.f_42447_|| inputItemstack.m_41720_()==Items.f_42455_ || inputItemstack.m_41720_()==Items.f_151055_) && rnd.m_188501_() < 0.01) {
			blockEntity.water();
			blockEntity.m_6836_(SLOT_INPUT, new ItemStack(Items.f_42446_));
			blockEntity.litTime = 0;
			blockEntityChanged = true;
		}

		// Same quench, at 0.7% per tick, for a stack where BucketUtils.getFishType is non-null; it
		// also spawns that stack's creature in front of the block via BucketUtils.spawn.
		if (blockEntity.isLit() && BucketUtils.getFishType(inputItemstack)!=null && rnd.m_188501_() < 0.007) {
			blockEntity.water();
			blockEntity.m_6836_(SLOT_INPUT, new ItemStack(Items.f_42446_));
			blockEntity.litTime = 0;
			blockEntityChanged = true;
			
			Direction direction = state.m_61143_(FoundryBlock.FACING);
			BlockPos front = pos.m_121945_(direction);
			BucketUtils.spawn((ServerLevel)level,inputItemstack,front);
			BucketUtils.playEmptySound(level,inputItemstack,pos);
		}
		 
		// Once the stored total reaches the configured amount, entries are drained in key order,
		// each giving either what is still needed or all it holds; with 1.0 configured and a first
		// entry of 0.3, needed starts at 1.0 and is capped to 0.3. The fuel slot then receives
		// Items.f_42448_.
		if (fuelItemstack.m_41720_() == Items.f_42446_ && blockEntity.residues.getAmount() >= FoundryConfig.getBucketAmount()) {
			float sum = 0;
			for (ResourceLocation rl : blockEntity.residues.keySet()) {
				Float value = blockEntity.residues.get(rl);
				if (value != null) {
					//metto al massimo 1 litro di bucket
					float needed = (float) (FoundryConfig.getBucketAmount() - sum);
					//se nel crogiuolo non cè abbastanza allora prendi tutto quello che cè
					if (needed > value)
						needed = value;
					// sum grows by the negated return of add, and the loop stops as soon as sum
					// reaches the configured amount.
					sum += -blockEntity.residues.add(rl, -needed);
				}
				if (sum >= FoundryConfig.getBucketAmount())
					break;
			}

			blockEntity.m_6836_(SLOT_FUEL, new ItemStack(Items.f_42448_));
			double d0 = pos.m_123341_() + 0.5D;
			double d1 = pos.m_123342_() + 0.5D;
			double d2 = pos.m_123343_() + 0.5D;
			level.m_6263_(null, d0, d1, d2, SoundEvents.f_11783_, SoundSource.BLOCKS, getVolume(level),getPitch(level));
			blockEntityChanged = true;
			FoundryPacketHandler.updateMenu(blockEntity);
		}
		
		// Without fire and with fuel or input missing, progress cools by BURN_COOL_SPEED per tick,
		// clamped between 0 and cookingTotalTime; from 5 it goes 5, 3, 1, 0.
		if (!blockEntity.isLit() && (!hasFuel || !hasInput)) {
			if (!blockEntity.isLit() && blockEntity.cookingProgress > 0) {
				//COOL!
				blockEntity.cookingProgress = Mth.m_14045_(blockEntity.cookingProgress - BURN_COOL_SPEED, 0, blockEntity.cookingTotalTime);
			}
		} else {
			// Ignition is tried only when the input can be smelted; the fuel stack goes through
			// m_41774_(1) only if its burn time is positive, and when it is then empty its
			// crafting remainder takes the slot.
			if (!blockEntity.isLit() && blockEntity.canSmelt(inputItemstack)) {
				blockEntity.litTime = blockEntity.getBurnDuration(fuelItemstack);
				blockEntity.litDuration = blockEntity.litTime;
				if (blockEntity.isLit()) {
					blockEntityChanged = true;
					ItemStack ri = fuelItemstack.getCraftingRemainingItem();
					fuelItemstack.m_41774_(1);
					if (fuelItemstack.m_41619_()) {
						blockEntity.items.set(SLOT_FUEL, ri);
						if(ri.m_41720_()==Items.f_42446_) {
							double d0 = pos.m_123341_() + 0.5D;
							double d1 = pos.m_123342_() + 0.5D;
							double d2 = pos.m_123343_() + 0.5D;
							level.m_6263_(null, d0, d1, d2, SoundEvents.f_11780_, SoundSource.BLOCKS, getVolume(level),getPitch(level));
						}
					}
				}
			}

			if (blockEntity.isLit() && rnd.m_188501_() < 0.005) 
				blockEntity.lava();

			if (blockEntity.isLit() && rnd.m_188501_() < 0.005) 
				blockEntity.lavaPop();

			// Fire chance per tick is the recipe's fire value times 0.005, so a fire value of 2
			// gives 1%.
			if (blockEntity.isLit() && blockEntity.foundryRecipe!=null && rnd.m_188501_() < blockEntity.foundryRecipe.fire*0.005) 
				blockEntity.fire();

			// Plays a warning sound exactly 80 ticks (20*4) before a recipe with a positive
			// explosion value completes.
			if (blockEntity.isLit() && blockEntity.foundryRecipe!=null && blockEntity.foundryRecipe.explosion > 0 && blockEntity.cookingProgress == blockEntity.cookingTotalTime-20*4)
				level.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_12512_, SoundSource.BLOCKS, 0.8f, 1.0f);

			if (blockEntity.isLit() && blockEntity.canSmelt(inputItemstack)) {
				++blockEntity.cookingProgress;

				// Damage is interpolated from the captured start toward maxDamage; with damage 10,
				// maxDamage 100 and progress 50 of 200 the item shows 10 + 90*0.25 = 32.5,
				// truncated to 32.
				if(inputItemstack.m_41763_()) {
					float progress = (float)blockEntity.cookingProgress/blockEntity.cookingTotalTime;
					inputItemstack.m_41721_((int)(blockEntity.damage + (blockEntity.maxDamage - blockEntity.damage)*progress));
				}
				if (blockEntity.cookingProgress == blockEntity.cookingTotalTime) {
					blockEntity.cookingProgress = 0;
					blockEntity.cookingTotalTime = getTotalCookTime(level, blockEntity);
					
					// Taken before smelt, which nulls foundryRecipe when the last input item is
					// used up, so the explosion check below still sees the recipe.
					FoundryRecipe recipe = blockEntity.foundryRecipe;
					if(BucketUtils.getFishType(inputItemstack)!=null) {
						Direction direction = state.m_61143_(FoundryBlock.FACING);
						BlockPos front = pos.m_121945_(direction);
						Entity entity = BucketUtils.spawn((ServerLevel)level,inputItemstack,front);
						BucketUtils.playEmptySound(level,inputItemstack,pos);
						if(entity!=null) { 
							entity.m_20254_(10);
							if (entity.m_6469_(level.m_269111_().m_269387_(), 1.0F)) {
								entity.m_5496_(SoundEvents.f_11909_, 0.4F, 2.0F + level.f_46441_.m_188501_() * 0.4F);
							}
						}
					}
					blockEntity.smelt(inputItemstack);
					blockEntityChanged = true;

					if(recipe!=null && recipe.explosion > 0) {
						explode(level,blockEntity.getPos(),recipe.explosion);
					}
				}

			} else {
				// Lit but unable to smelt, progress drops to zero at once instead of cooling.
				blockEntity.cookingProgress = 0;
			}
		}

		if (entityIsLit != blockEntity.isLit()) {
			blockEntityChanged = true;
			
			level.m_7731_(pos, blockEntity.getNewState(), 3);
		}
		if (blockEntityChanged) {
			m_155232_(level, pos, state);
		}
	}
	
	/**
	 * Restituisce uno stato di BlockState che rispeccha l'entità
	 */
	BlockState getNewState() {
		BlockState state = this.m_58900_();
		if(isLit()) {
			state = FoundryMod.FOUNDRY_LIT_BLOCK.get().m_49966_().
					m_61124_(FoundryBlock.FACING, state.m_61143_(FoundryBlock.FACING)).
					m_61124_(FoundryBlock.LIT, true);
		}else {
			if(hasResidues()) {
				state = FoundryMod.FOUNDRY_RES_BLOCK.get().m_49966_().
						m_61124_(FoundryBlock.FACING, state.m_61143_(FoundryBlock.FACING)).
						m_61124_(FoundryBlock.LIT, false);
			}else {
				state = FoundryMod.FOUNDRY_BLOCK.get().m_49966_().
						m_61124_(FoundryBlock.FACING, state.m_61143_(FoundryBlock.FACING)).
						m_61124_(FoundryBlock.LIT, false);
			}
		}
		return state;
	}

	public boolean hasResidues() {
		return residues.getAmount() > RESIDUAL_EPSILON;
	}

	/**
	 * The stack is stored first and then, if its count exceeds m_6893_, adjusted in place on the
	 * stored object. For the input slot, an empty stack clears residuesToAdd, while a stack that
	 * differs from the previous one per ItemStack.m_150942_ restarts cooking with a fresh total
	 * time, captures its damage range (zeros when not damageable) and reads residuesToAdd from its
	 * tag.
	 */
	public void m_6836_(int slot, ItemStack newItemStack) {
		ItemStack oldItemStack = this.m_8020_(slot);
		this.items.set(slot, newItemStack);
		if (newItemStack.m_41613_() > this.m_6893_()) {
			newItemStack.m_41764_(this.m_6893_());
		}
		if (slot == SLOT_INPUT) {
			if(newItemStack.m_41619_()) {
				this.residuesToAdd = new FoundryResidues();

			}else if(!ItemStack.m_150942_(newItemStack, oldItemStack)) {
				this.cookingTotalTime = getTotalCookTime(this.f_58857_, this);
				this.cookingProgress = 0;
				if(newItemStack.m_41763_()) {
					this.damage = newItemStack.m_41773_();
					this.maxDamage = newItemStack.m_41776_();
				}else {
					this.maxDamage = 0;
					this.damage = 0; 
				}
				this.residuesToAdd = new FoundryResidues(newItemStack.m_41783_());
				this.m_6596_();
			}
		}
	}

	/**
	 * Also refreshes foundryRecipe from the input slot, which serverTick relies on for its fire
	 * and explosion checks. Current total plus (recipe amount plus residuesToAdd) scaled by
	 * remaining health must not exceed RESIDUAL_CAPACITY; with 30 stored, a recipe of 4 and an
	 * item at half health, 30 + 4*0.5 = 32 still passes. Non-damageable items are not scaled.
	 */
	private boolean canSmelt(ItemStack item) {
		foundryRecipe = FoundryRecipes.getFoundryRecipe(this.m_8020_(SLOT_INPUT));
		if(foundryRecipe==null)
			return false;
		if(item.m_41619_())
			return false;
		if(item.m_41763_()) {
			float health = 1.0f - (float)item.m_41773_()/item.m_41776_();
			if(this.residues.getAmount()+(foundryRecipe.getAmount()+this.residuesToAdd.getAmount()) * health>RESIDUAL_CAPACITY) 
				return false;
		}else {
			if(this.residues.getAmount()+foundryRecipe.getAmount() + this.residuesToAdd.getAmount() > RESIDUAL_CAPACITY) 
				return false;
		}
		return true;
	}

	/**
	 * Health uses the captured damage, since the live damage reaches maxDamage just before
	 * completion and would give zero. Each recipe material is added scaled by health: damage 25 of
	 * 100 gives 0.75, so a material of 2.0 adds 1.5. Experience scales the same way, residuesToAdd
	 * is added unscaled, and one input item is consumed. Returns false only without input or
	 * recipe.
	 */
	private boolean smelt(ItemStack inputStack) {
		float health;
		if(inputStack.m_41763_()) {
			health = 1.0f - (float)this.damage/this.maxDamage;
		}else {
			health = 1.0f;
		}

		if (!inputStack.m_41619_() && foundryRecipe != null) {
			boolean needUpdate = false;
			for (ResourceLocation rl : foundryRecipe.materials.keySet()) {
				Float value = this.residues.get(rl);
				// Missing or negative stored and recipe values both count as zero; an entry is
				// removed only when its scaled share and its stored amount are both negligible.
				if(value==null || value<0)
					value=0f;
				Float f = foundryRecipe.materials.get(rl);
				if(f==null || f<0) f=0f;
				f *= health;
				if (f > RESIDUAL_EPSILON) {
					this.residues.add(rl, f);
					needUpdate = true;
				} else if (value <= RESIDUAL_EPSILON) {
					if(this.residues.remove(rl)!=null)
						needUpdate = true;
				}
			}
			this.experience+=foundryRecipe.experience*health;
			
			if(this.residuesToAdd.getAmount() > 0) {
				this.residues.add(this.residuesToAdd);
				needUpdate = true;
			}

			inputStack.m_41774_(1);
			if(inputStack.m_41619_()) {
				foundryRecipe = null;
				residuesToAdd = new FoundryResidues();
				needUpdate = true;
			}
			if(needUpdate) {
				FoundryPacketHandler.updateMenu(this);
				this.m_6596_();
			}
			return true;
		}
		return false;
	}

	/**
	 * Triggers a level explosion of the given strength, then scans a cube of radius ceil(polvere)
	 * around pos and, with a 40% chance each, sets positions passing m_46859_ to Blocks.f_50083_;
	 * a strength of 2.3 gives radius 3 and 7*7*7 = 343 positions checked.
	 */
	public static void explode(Level level, BlockPos pos, float polvere) {
		level.m_254849_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), polvere, Level.ExplosionInteraction.BLOCK);
		int radius = (int)Math.ceil(polvere);
		for(int i = -radius;i<=radius;i++)
			for(int j = -radius;j<=radius;j++)
				for(int k = -radius;k<=radius;k++) {
					BlockPos pos1 = pos.m_7918_(i, j, k);
					if(level.m_46859_(pos1) && level.f_46441_.m_188501_()<0.4)
						level.m_7731_(pos1,Blocks.f_50083_.m_49966_(), 3);
				}
	}

	/**
	 * Returns 0 for an empty stack, otherwise the burn time Forge reports with no recipe type.
	 */
	protected int getBurnDuration(ItemStack itemstack) {
		if (itemstack.m_41619_()) {
			return 0;
		} else {
			return ForgeHooks.getBurnTime(itemstack, null);
		}
	}

	/**
	 * Zero when no recipe matches the input, otherwise the recipe's time truncated to int.
	 */
	private static int getTotalCookTime(Level level, FoundryBlockEntity blockEntity) {
		FoundryRecipe fr = FoundryRecipes.getFoundryRecipe(blockEntity.m_8020_(SLOT_INPUT));
		return fr!=null?(int)fr.time:0;
	}
	

	public static boolean isFuel(ItemStack itemstack) {
		return ForgeHooks.getBurnTime(itemstack, null) > 0;
	}

	public int[] m_7071_(Direction side) {
		if (side == Direction.DOWN) {
			return SLOTS_FOR_DOWN;
		} else {
			return side == Direction.UP ? SLOTS_FOR_UP : SLOTS_FOR_SIDES;
		}
	}

	/**
	 * Insertion defers to m_7013_ whatever the side.
	 */
	public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction side) {
		return this.m_7013_(slot, stack);
	}

	@Override
	public boolean m_7157_(int slot, ItemStack stack, Direction side) {
		if (side == Direction.DOWN && slot == SLOT_FUEL) {
			return stack.m_150930_(Items.f_42447_) || stack.m_150930_(Items.f_42446_);
		} else {
			return true;
		}
	}

	@Override
	public int m_6643_() {
		return this.items.size();
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack itemstack : this.items) {
			if (!itemstack.m_41619_()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return this.items.get(slot);
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		// Partial removal from the input re-derives recipe and residuesToAdd from what remains in
		// the slot.
		ItemStack ret = ContainerHelper.m_18969_(this.items, slot, amount);
		if(slot == SLOT_INPUT) {
			this.foundryRecipe = FoundryRecipes.getFoundryRecipe(this.m_8020_(SLOT_INPUT)); 
			this.residuesToAdd = new FoundryResidues(this.m_8020_(SLOT_INPUT).m_41783_());
		}
		return ret;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		// Taking the whole input stack leaves nothing to smelt, so recipe and carried residues
		// reset.
		ItemStack ret = ContainerHelper.m_18966_(this.items, slot);
		if(slot == SLOT_INPUT) {
			this.foundryRecipe = null; 
			this.residuesToAdd = new FoundryResidues();
		}
		return ret;
	}
	
	@Override
	public boolean m_6542_(Player player) {
        if (this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        } else {
            // The block entity at this position must still be this one, and the player must be
            // within 64.0 by m_20275_ of the block's centre.
            return player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
        }
	}

	@Override
	public boolean m_7013_(int slot, ItemStack stack) {
		// The result slot accepts only stacks FoundryRecipes marks as recyclable, input accepts
		// anything, and fuel accepts anything with a positive burn time or Items.f_42446_ when the
		// slot does not already hold it.
		if (slot == SLOT_RESULT) {
			return FoundryRecipes.isRecyclable(stack);
		} else if (slot != SLOT_FUEL) {
			return true;
		} else {
			ItemStack itemstack = this.m_8020_(SLOT_FUEL);
			return ForgeHooks.getBurnTime(stack, null) > 0 || stack.m_150930_(Items.f_42446_) && !itemstack.m_150930_(Items.f_42446_);
		}
	}

	@Override
	public void m_6211_() {
		this.items.clear();
		this.foundryRecipe=null;
		this.residuesToAdd = new FoundryResidues();
	}
	
	@Override
	public void m_5809_(StackedContents stackedContents) {
		for(ItemStack itemstack : this.items) {
			stackedContents.m_36491_(itemstack);
		}
	}

	/**
	 * One wrapper per face group: index 0 for the top, 1 for the bottom, and 2, built for NORTH,
	 * serves every horizontal side.
	 */
	LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.UP,Direction.DOWN,Direction.NORTH);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// The item handler is given only for a non-null face while f_58859_ is false; all other
		// requests fall through to the superclass.
		if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER) {
			if (facing == Direction.UP)
				return handlers[0].cast();
			else if (facing == Direction.DOWN)
				return handlers[1].cast();
			else
				return handlers[2].cast();
		}
		return super.getCapability(capability, facing);
	}
	
    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        for (int x = 0; x < handlers.length; x++)
            handlers[x].invalidate();
    }
 
    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // Invalidated LazyOptionals stay unusable, so the wrappers are recreated rather than
        // reused.
        this.handlers = SidedInvWrapper.create(this, Direction.UP, Direction.DOWN, Direction.NORTH);
    }


	public void popExperience(ServerLevel level, Vec3 position) {
		// Passes Math.round of the stored experience, so 2.6 becomes 3, and then resets the total
		// to zero.
		ExperienceOrb.m_147082_(level, position, Math.round(this.experience));
		this.experience = 0;
	}

	/**
	 * Reads a foundry from ItemStack tag
	 */
	public void fromItemStack(ItemStack stack) {
		// Only residues and the custom name come from the stack; slots, fuel and cooking state are
		// not restored.
		CompoundTag tag = stack.m_41783_();
		if(tag!=null)
			this.residues.read(tag);
		if (stack.m_41788_()) {
			this.m_58638_(stack.m_41786_());
		}
		
	}

	/**
	 * Writes a foundry to ItemStack tag
	 */
	public void toItemStack(ItemStack stack) {
		// Residues are written to a fresh tag that is attached unless m_128456_ holds for it, and
		// any custom name is copied over.
		CompoundTag tag = new CompoundTag();
		this.residues.write(tag);
		if(!tag.m_128456_()) stack.m_41751_(tag);
		if(this.m_8077_()) {
			stack.m_41714_(this.m_7770_());
		}
	}

	public List<ItemStack> getDrops(){
		List<ItemStack> list = new ArrayList<>();
		// The block item, using the residue variant when any residues remain, carries them in its
		// tag; every slot stack follows, including empty ones.
		ItemStack ret = new ItemStack(hasResidues()?FoundryMod.FOUNDRY_RES_BLOCK.get():FoundryMod.FOUNDRY_BLOCK.get());
		this.toItemStack(ret);
		list.add(ret);
		list.addAll(items);
		return list;
	}
	
	//PLAY
	private void water() {
		BlockPos pos = this.getPos();
		double d0 = pos.m_123341_() + 0.5D;
		double d1 = pos.m_123342_() + 0.5D;
		double d2 = pos.m_123343_() + 0.5D;
		this.f_58857_.m_6263_(null, d0, d1, d2, SoundEvents.f_12031_, SoundSource.BLOCKS, getVolume(f_58857_),getPitch(f_58857_));
	}

	private void lavaPop() {
		BlockPos pos = this.getPos();
		double d0 = pos.m_123341_() + 0.5D;
		double d1 = pos.m_123342_() + 0.5D;
		double d2 = pos.m_123343_() + 0.5D;
		this.f_58857_.m_6263_(null, d0, d1, d2, SoundEvents.f_12032_, SoundSource.BLOCKS, getVolume(f_58857_),getPitch(f_58857_));
	}

	private void lava() {
		BlockPos pos = this.getPos();
		double d0 = pos.m_123341_() + 0.5D;
		double d1 = pos.m_123342_() + 0.5D;
		double d2 = pos.m_123343_() + 0.5D;
		this.f_58857_.m_6263_(null, d0, d1, d2, SoundEvents.f_12030_, SoundSource.BLOCKS, getVolume(f_58857_),getPitch(f_58857_));
	}

	private static float getPitch(Level level) {
		// Base 0.9 plus a random draw scaled by 0.2; getVolume uses a base of 0.4 with the same
		// spread.
		return 0.9f+level.f_46441_.m_188501_()*0.2f;
	}

	private static float getVolume(Level level) {
		return 0.4f+level.f_46441_.m_188501_()*0.2f;
	}

	private void fire() {
		int radius = 1;
		// Each offset is m_188503_(radius*2+1) minus radius; the chosen position is set to
		// Blocks.f_50083_ only if it passes m_46859_.
		int i = this.f_58857_.f_46441_.m_188503_(radius*2+1)-radius;
		int j = this.f_58857_.f_46441_.m_188503_(radius*2+1)-radius;
		int k = this.f_58857_.f_46441_.m_188503_(radius*2+1)-radius;
		BlockPos pos1 = this.getPos().m_7918_(i, j, k);
		if(this.f_58857_.m_46859_(pos1))
			this.f_58857_.m_7731_(pos1,Blocks.f_50083_.m_49966_(), 3);
	}
}
