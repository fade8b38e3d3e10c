package com.pelvolor.foundry.net;

import com.pelvolor.foundry.block.entity.FoundryResidues;
import com.pelvolor.foundry.menu.FoundryScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class FoundryChangeMsg {
	public static final int id = 1;

	FoundryResidues residues;

	public FoundryChangeMsg(final FoundryResidues residues) {
		this.residues = residues;
	}

	/**
	 * The wire format is exactly FoundryResidues.write, and read must consume the same bytes in
	 * the same order.
	 */
	public void write(final FriendlyByteBuf buf) {
		residues.write(buf);
	}

	public static FoundryChangeMsg read(final FriendlyByteBuf buf) {
		return new FoundryChangeMsg(FoundryResidues.read(buf));
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + this.residues.toString() + "]";
	}

	// client
	public static void handlePacket(Object ignore, FoundryChangeMsg msg, CustomPayloadEvent.Context ctx) {
		// Registered with consumerNetworkThread in FoundryPacketHandler, so the work is handed to
		// the client thread, which renders the screen.
		ctx.enqueueWork(() -> {
			final Minecraft mc = Minecraft.m_91087_();

			// An open foundry screen is updated at once; otherwise only the static copy below keeps
			// the value.
			if (mc.f_91080_ instanceof FoundryScreen) {
				FoundryScreen screen = (FoundryScreen) mc.f_91080_;
				screen.setResidues(msg.residues);
			}

			// Update static variable FoundryScreen.lastReceivedResidues used in the FoundryScreen constructor
			FoundryScreen.lastReceivedResidues = msg.residues;
		});
	}

}
