// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(String name, ServerLevel level, Vec3 pos) {
        super(name, level, pos);
    }

    /** Closes the menu open before, makes the server's menu and the client's copy with its screen, syncs, then tells Forge. */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (containerMenu != null) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        Minecraft.m_91087_().openMenu(menu.getType(), containerCounter, inventory, provider.getDisplayName());
        syncMenu();
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        AbstractContainerMenu menu = containerMenu;
        menu.removed(this);
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, menu));
        containerMenu = null;
        Minecraft.m_91087_().closeMenu();
    }

    /** Sends the open menu's slots and data to the client's copy, as broadcastChanges does. */
    public void syncMenu() {
        AbstractContainerMenu client = Minecraft.m_91087_().menu;
        if (containerMenu != null && client != null) {
            containerMenu.broadcastChanges(client);
        }
    }
}
