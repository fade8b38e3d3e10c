/*
 * Exposes four integer fields of a FoundryBlockEntity as an indexed view. m_6413_ reads and
 * m_8050_ writes the field chosen by one of the entity's DATA_ constants, and m_6499_ reports
 * COUNT. Nothing is cached, so every read returns the entity's current value.
 */
package com.pelvolor.foundry.container;

import com.pelvolor.foundry.block.entity.FoundryBlockEntity;

import net.minecraft.world.inventory.ContainerData;

public class FoundryContainerData implements ContainerData {

    /**
     * Taken from FoundryBlockEntity.NUM_DATA_VALUES when the class initialises; an index below it
     * with no matching case reads as 0.
     */
    public static int COUNT = FoundryBlockEntity.NUM_DATA_VALUES;

    final FoundryBlockEntity blockEntity;

    public FoundryContainerData(FoundryBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    @Override
    public int m_6413_(int field) {
        // Case labels must be compile-time constants, so the DATA_ indices are fixed when this
        // class is built.
        switch (field) {
            case FoundryBlockEntity.DATA_LIT_TIME:
                return blockEntity.litTime;

            case FoundryBlockEntity.DATA_LIT_DURATION:
                return blockEntity.litDuration;

            case FoundryBlockEntity.DATA_COOKING_PROGRESS:
                return blockEntity.cookingProgress;

            case FoundryBlockEntity.DATA_COOKING_TOTAL_TIME:
                return blockEntity.cookingTotalTime;

            default:
                return 0;
        }
    }

    public void m_8050_(int field, int value) {
        switch (field) {
            case FoundryBlockEntity.DATA_LIT_TIME:
                blockEntity.litTime = value;
                break;

            case FoundryBlockEntity.DATA_LIT_DURATION:
                blockEntity.litDuration = value;
                break;

            case FoundryBlockEntity.DATA_COOKING_PROGRESS:
                blockEntity.cookingProgress = value;
                break;

            case FoundryBlockEntity.DATA_COOKING_TOTAL_TIME:
                blockEntity.cookingTotalTime = value;
                break;

            // Writes to unknown indices are dropped without error.
            default:
                break;
        }
    }

    public int m_6499_() {
        return COUNT;
    }
}
