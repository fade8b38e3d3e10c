/*
 * Defines a horizontally facing block with a LIT flag that owns a FoundryBlockEntity. On use it
 * hands that entity to the server player and records FoundryMod.INTERACT_WITH_FOUNDRY when that
 * succeeds. Placement copies item data into the entity, and breaking uses the entity's getDrops as
 * loot. Replacing it with another block spills the contents and experience. Where level.f_46443_
 * is false the entity ticks through FoundryBlockEntity.serverTick, while a LIT state drives the
 * random sound and particles at the front face.
 */
package com.pelvolor.foundry.block;

import com.mojang.serialization.MapCodec;
import com.pelvolor.foundry.FoundryMod;
import com.pelvolor.foundry.block.entity.FoundryBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class FoundryBlock extends BaseEntityBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

	public FoundryBlock(BlockBehaviour.Properties prop) {
		super( prop );
		// Every new foundry starts facing NORTH and unlit; placement later overrides only FACING.
		m_49959_(f_49792_.m_61090_()
			        .m_61124_(FACING, Direction.NORTH)
			        .m_61124_(LIT, Boolean.valueOf(false)));
	}

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The early SUCCESS keeps the branch where level.f_46443_ is set from reaching the
        // ServerPlayer cast below.
        if( level.f_46443_ ) {
        	return InteractionResult.SUCCESS;
        }
        openContainer( level, pos, (ServerPlayer)player );
        return InteractionResult.CONSUME;
    }

	protected void openContainer(Level level, BlockPos pos, ServerPlayer player) {
		BlockEntity te = level.m_7702_(pos);
		if( te instanceof FoundryBlockEntity foundryBlockEntity ) {
			// The stat is recorded only when m_5893_ returns a present value, so a failed open
			// leaves it untouched.
			if(player.m_5893_(foundryBlockEntity).isPresent()) {
				player.m_36246_(FoundryMod.INTERACT_WITH_FOUNDRY);
			}
		}
	}

	@Override
    public List<ItemStack> m_49635_(BlockState blockState, LootParams.Builder builder) {

		// Reading the block entity from the loot parameters lets the drops carry the entity's own
		// state; without one, the default loot table applies.
		BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
		if( blockEntity instanceof FoundryBlockEntity fe) {
			return fe.getDrops();
		}

		return super.m_49635_(blockState, builder);
    }

	@Override
    public BlockState m_5573_(BlockPlaceContext context) {
		// Only FACING is taken from the context; LIT keeps the false default from the block's
		// default state.
		return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}


	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity livingEntity, ItemStack stack) {
		BlockEntity te = level.m_7702_(pos);
		if( te instanceof FoundryBlockEntity fe ) {
			// Restores data carried by the placed item stack into the freshly created block
			// entity.
			fe.fromItemStack(stack);
		}
	}
	
	@Override
	public void m_6810_(BlockState pOldState, Level level, BlockPos pos,
			BlockState newState, boolean pIsMoving) {
	      // A change between two FoundryBlock states, such as toggling LIT or FACING, returns at
	      // once, so the entity and its contents stay put and super is skipped.
	      if (pOldState.m_60734_() instanceof FoundryBlock && newState.m_60734_() instanceof FoundryBlock) {
	    	  return;
	      }else if (!pOldState.m_60713_(newState.m_60734_())) {
	         BlockEntity blockentity = level.m_7702_(pos);
	         if (blockentity instanceof FoundryBlockEntity foundryBlockEntity) {
	            // Contents and experience are spawned only on a ServerLevel, but the neighbour
	            // update below runs on either side.
	            if (level instanceof ServerLevel serverLevel) {
	               Containers.m_19002_(level, pos, foundryBlockEntity);
	               foundryBlockEntity.popExperience(serverLevel, Vec3.m_82512_(pos));
	            }
	            level.m_46717_(pos, this);
	         }
	         super.m_6810_(pOldState, level, pos, newState, pIsMoving);
	      }

	}

	@Override
	public boolean m_7278_(BlockState blockState) {
		// Returns true together with m_6782_, which derives an int from the block entity via
		// AbstractContainerMenu.m_38918_.
		return true;
	}

	public int m_6782_(BlockState blockState, Level level, BlockPos pos) {
		return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
	}

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
	       // Rotates the stored FACING; LIT is unaffected.
	       return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
	       // Mirroring is expressed as the rotation the mirror implies for the current FACING,
	       // then applied through m_60717_.
	       return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}
	
	@Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, LIT);
	}

	@Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FoundryBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> bet ) {

    	// No ticker is returned where level.f_46443_ is set, so serverTick never runs there.
    	if( level.f_46443_ ) {
    		return null;
    	}

        // m_152132_ yields the lambda only when bet matches FoundryMod.BLOCK_ENTITY_TYPE, so other
        // entity types get no ticker.
        return m_152132_(
		        bet, FoundryMod.BLOCK_ENTITY_TYPE.get(),
		        ( (tickLevel, tickPos, tickState, blockEntity ) -> { FoundryBlockEntity.serverTick( tickLevel, tickPos, tickState, blockEntity ); } )
	        );
    }

    @Override
    public void m_214162_(BlockState host, Level level, BlockPos pos, RandomSource random) {
        // Unlit foundries produce no sound or particles.
        if (host.m_61143_(LIT)) {
        	
     	   double d0 = pos.m_123341_() + 0.5D;
           double d1 = pos.m_123342_() + 0.3D;
           double d2 = pos.m_123343_() + 0.5D;
           // Roughly one call in ten plays the sound.
           if (random.m_188500_() < 0.1D) {
              level.m_7785_(d0, d1, d2, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
           }

           Direction direction = host.m_61143_(FACING);
           Direction.Axis axis = direction.m_122434_();
           // d4 is a sideways jitter in [-0.3, 0.3) used along the axis parallel to the face.
           double d4 = random.m_188500_() * 0.6D - 0.3D;
           // FACING is horizontal, so exactly one of d5 and d7 pushes 0.52 toward the facing side,
           // just past the block's half-width of 0.5. Facing east (step x = +1) gives d5 = 0.52
           // and d7 = d4.
           double d5 = axis == Direction.Axis.X ? direction.m_122429_() * 0.52D : d4;
           // Vertical spread is [0, 0.375) above the y + 0.3 base.
           double d6 = random.m_188500_() * 6.0D / 16.0D;
           double d7 = axis == Direction.Axis.Z ? direction.m_122431_() * 0.52D : d4;
           // Both particle types spawn at the same point with zero velocity.
           level.m_7106_(ParticleTypes.f_123762_, d0 + d5, d1 + d6, d2 + d7, 0.0D, 0.0D, 0.0D);
           level.m_7106_(ParticleTypes.f_123744_, d0 + d5, d1 + d6, d2 + d7, 0.0D, 0.0D, 0.0D);
        }
     }

	@Override
	protected MapCodec<? extends BaseEntityBlock> m_304657_() {
        System.err.println("FoundryBlock.codec() ritorna nullo!!!");
        return null;
	}

}
