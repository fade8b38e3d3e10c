// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** The client: its open screen and its copy of the open menu. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public Screen f_91080_;
    @Nullable
    public AbstractContainerMenu menu;
    public final Font font = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** The client's menu from the menu type's factory, and its screen from the constructor bound in MenuScreens. */
    public void openMenu(MenuType<?> type, int id, Inventory inventory, Component title) {
        menu = type.create(id, inventory);
        setScreen(MenuScreens.create(type, menu, inventory, title));
    }

    public void closeMenu() {
        menu = null;
        setScreen(null);
    }

    public void setScreen(@Nullable Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, 320, 240);
        }
    }
}
