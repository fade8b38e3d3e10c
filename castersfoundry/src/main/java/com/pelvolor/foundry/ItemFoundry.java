/*
 * Item form of a foundry block that adds nothing to ItemBlock's behaviour.
 */
package com.pelvolor.foundry;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemFoundry extends ItemBlock {

	public ItemFoundry(Block block) {
		super(block);
	}
	
}
