/*
 * Input slot that accepts a stack only when its key maps to a non-empty table in
 * FoundryRecipes.materialiPerItem, so items with no listed materials are refused.
 */
package com.pelvolor.foundry;

import java.util.Hashtable;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotFoundryInput extends Slot {

	public SlotFoundryInput(TileEntityFoundry inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		// A stack for which createKey returns null is never accepted.
		ItemStackKey key = ItemStackKey.createKey(stack);
		if(key == null) {
			return false;
		}
		Hashtable<ItemStackKey, Float> materiali = FoundryRecipes.materialiPerItem.get(key);
		return materiali != null && materiali.size() > 0;
	}

}
