/*
 * Carries two recipe maps keyed by ResourceLocation, foundryRecipes and resaPerItem, from the
 * server to the client. write encodes each map with a key writer (m_130085_) and a value writer
 * (FoundryRecipe.write). read decodes both in the same order, and handlePacket installs them as
 * the client's FoundryRecipes tables.
 */
package com.pelvolor.foundry.net;

import com.pelvolor.foundry.recipe.FoundryRecipe;
import com.pelvolor.foundry.recipe.FoundryRecipes;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class FoundryRecipesSetupMsg {
	public static final int id = 2;

	HashMap<ResourceLocation, FoundryRecipe> foundryRecipes;
	HashMap<ResourceLocation, FoundryRecipe> resaPerItem;

	public FoundryRecipesSetupMsg(
			HashMap<ResourceLocation, FoundryRecipe> foundryRecipes,
			HashMap<ResourceLocation, FoundryRecipe> resaPerItem) {
		this.foundryRecipes = foundryRecipes;
		this.resaPerItem = resaPerItem;
	}

	public void write(final FriendlyByteBuf buf) {
		buf.m_236831_(foundryRecipes,
				(FriendlyByteBuf b, ResourceLocation key) -> {
					b.m_130085_(key);
				}, (FriendlyByteBuf b, FoundryRecipe recipe) -> {
					recipe.write(b);
				});

		// read decodes in this order, so swapping the two writes would swap the maps on arrival.
		buf.m_236831_(resaPerItem,
				(FriendlyByteBuf b, ResourceLocation key) -> {
					b.m_130085_(key);
				}, (FriendlyByteBuf b, FoundryRecipe recipe) -> {
					recipe.write(b);
				});
	}

	public static FoundryRecipesSetupMsg read(final FriendlyByteBuf buf) {
		return new FoundryRecipesSetupMsg((HashMap<ResourceLocation, FoundryRecipe>) buf.<ResourceLocation, FoundryRecipe>m_236847_(
				b -> b.m_130281_(),
				b -> {
					try {
						return FoundryRecipe.read(b);
					}
					catch (Exception e) {
						// A recipe that fails to decode is printed and yields null as the value
						// for its key.
						e.printStackTrace();
					}
					return null;
				}),
				(HashMap<ResourceLocation, FoundryRecipe>) buf.<ResourceLocation, FoundryRecipe>m_236847_(
				b -> b.m_130281_(),
				b -> {
					try {
						return FoundryRecipe.read(b);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}));
	}

	// client
	public static void handlePacket(Object ignore, FoundryRecipesSetupMsg msg, CustomPayloadEvent.Context ctx) {
		// Replaces both static references directly rather than through enqueueWork, so the swap
		// happens on the thread that runs this handler.
		FoundryRecipes.foundryRecipes = msg.foundryRecipes;
		FoundryRecipes.resaPerItem = msg.resaPerItem;
	}

}
