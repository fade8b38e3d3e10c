/*
 * Builds the mod's network channel with two server-to-client messages and tracks which server
 * players have each foundry's menu open. players maps a foundry block entity to its viewers, and
 * players2 maps each viewer to that same Set object, so removing a player from the set changes
 * what both maps see. openMenu, updateMenu and closeMenu keep the maps in step and push
 * FoundryChangeMsg residue updates. sendRecipesSetupMsg sends the static recipe tables.
 */
package com.pelvolor.foundry.net;

import com.pelvolor.foundry.block.entity.FoundryBlockEntity;
import com.pelvolor.foundry.recipe.FoundryRecipes;

import io.netty.util.AttributeKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class FoundryPacketHandler {

	private static final int PROTOCOL_VERSION = 1;
	private static final ResourceLocation NAME = new ResourceLocation("giacomos_foundry", "main");
	private static final AttributeKey<FoundryPacketHandler> CONTEXT = AttributeKey.newInstance(NAME.toString());

	public static final SimpleChannel INSTANCE = ChannelBuilder
			.named(NAME)
			.networkProtocolVersion(PROTOCOL_VERSION)
			.simpleChannel()
			.messageBuilder(FoundryChangeMsg.class)
			.decoder(FoundryChangeMsg::read)
			.encoder(FoundryChangeMsg::write)
			.consumerNetworkThread(CONTEXT, FoundryChangeMsg::handlePacket)
			.add()
			.messageBuilder(FoundryRecipesSetupMsg.class)
			.decoder(FoundryRecipesSetupMsg::read)
			.encoder(FoundryRecipesSetupMsg::write)
			.consumerNetworkThread(CONTEXT, FoundryRecipesSetupMsg::handlePacket)
			.add();

	/**
	 * Empty, but calling it initialises the class, which builds INSTANCE and registers both
	 * messages.
	 */
	public static void init() {
	}

	static final HashMap<FoundryBlockEntity, Set<ServerPlayer>> players = new HashMap<>();
	static final HashMap<ServerPlayer, Set<ServerPlayer>> players2 = new HashMap<>();

	public static void openMenu(ServerPlayer player, FoundryBlockEntity foundryBlockEntity) {
		// A player already listed for another foundry is first taken out of that foundry's viewer
		// set.
		Set<ServerPlayer> set2 = players2.get(player);
		if (set2 != null) {
			set2.remove(player);
			players2.remove(player);
		}
		Set<ServerPlayer> set = players.get(foundryBlockEntity);
		if (set == null) {
			set = new HashSet<>();
			players.put(foundryBlockEntity, set);
		}
		set.add(player);
		players2.put(player, set);

		// inform the client of current residues
		INSTANCE.send(new FoundryChangeMsg(foundryBlockEntity.residues),
				PacketDistributor.PLAYER.with(player));
	}

	public static void updateMenu(FoundryBlockEntity foundryBlockEntity) {
		Set<ServerPlayer> set = players.get(foundryBlockEntity);
		// Returns early when nobody is watching, so no message is built.
		if (set == null || set.size() <= 0)
			return;

		// this is sent to every client that has that foundry menu open
		FoundryChangeMsg msg = new FoundryChangeMsg(foundryBlockEntity.residues);
		// One message object is reused for every recipient.
		for (ServerPlayer player : set)
			INSTANCE.send(msg, PacketDistributor.PLAYER.with(player));
	}

	public static void closeMenu(ServerPlayer player, FoundryBlockEntity foundryBlockEntity) {
		// The lookup goes through players2. foundryBlockEntity is used only to drop the entry from
		// players once its set is empty.
		Set<ServerPlayer> set = players2.remove(player);
		if (set != null) {
			set.remove(player);
			if (set.isEmpty())
				players.remove(foundryBlockEntity);
		}
	}

	public static void sendRecipesSetupMsg(ServerPlayer player) {
		// Any exception while building or sending is printed and swallowed, and this player then
		// gets no recipe tables.
		try {
			FoundryRecipesSetupMsg msg = new FoundryRecipesSetupMsg(FoundryRecipes.foundryRecipes, FoundryRecipes.resaPerItem);
			INSTANCE.send(msg, PacketDistributor.PLAYER.with(player));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}


}
