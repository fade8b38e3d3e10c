/*
 * Gives an item a burn time from its configured fuoco value. One unit maps to 2400, so 0.5 gives
 * 1200 and the float cast truncates; items with no key or no entry get 0.
 */
package com.pelvolor.foundry;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.IFuelHandler;

public class FuelHandlerFoundry  implements IFuelHandler {

	@Override
	public int getBurnTime(ItemStack fuel) {
		ItemStackKey key = ItemStackKey.createKey(fuel);
		if(key != null) {
			if(FoundryRecipes.fuocoPerItem != null) {
				Float fuocoPerItem = FoundryRecipes.fuocoPerItem.get(key);
				if(fuocoPerItem != null) {
					return (int)(fuocoPerItem.floatValue() * 2400);
				}
			}
		}
		return 0;
	}

}
