/*
 * Adds a foundry's stored content lines to the tooltip of a foundry_res item. When the hovered
 * stack's item matches that block's item and its tag holds a "TileEntityFoundry" compound,
 * TileEntityFoundry.readStrings turns it into lines that are appended in order. Any exception is
 * printed instead of being passed on to the tooltip event.
 */
package com.pelvolor.foundry;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventHandlerFoundry {
	
	@SubscribeEvent
	public void onTooltip(ItemTooltipEvent event) {
		try {
			if(
					(event == null) ||
					(event.getItemStack() == null) ||
					(event.getItemStack().func_77973_b() == null) ||
					(event.getItemStack().func_77973_b() != Item.func_150898_a(ModFoundry.foundry_res))
					) {
				return;
			}
			NBTTagCompound stackCompound = event.getItemStack().func_77978_p();
			if(stackCompound == null) {
				return;
			}
			NBTTagCompound compound = stackCompound.func_74775_l("TileEntityFoundry");
			if(compound == null) {
				return;
			}
			List<String> strings = TileEntityFoundry.readStrings(compound);
			if(strings != null && strings.size() > 0) {
				// Null entries are skipped, and the others are turned into their String form by
				// concatenating them with an empty string.
				for(Object string : strings) {
					if(string != null) {
						event.getToolTip().add("" + string);
					}
				}
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

}
