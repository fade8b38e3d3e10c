/*
 * Output slot that accepts a stack only when its key is present in FoundryRecipes.resaPerItem. A
 * stack for which createKey returns null is refused.
 */
package com.pelvolor.foundry;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotFoundryOutput extends Slot {
	
	/**
	 * Holds the same TileEntityFoundry that is passed to the Slot constructor.
	 */
	TileEntityFoundry tileEntityFoundry;
	
	public SlotFoundryOutput(TileEntityFoundry inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
		this.tileEntityFoundry = inventoryIn;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		ItemStackKey key = ItemStackKey.createKey(stack);
		if(key == null) {
			return false;
		}
		return FoundryRecipes.resaPerItem.containsKey(key);
	}

}
