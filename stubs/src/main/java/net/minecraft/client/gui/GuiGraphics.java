// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/** Prints each draw call instead of drawing it. */
public class GuiGraphics {
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        System.out.println("blit " + texture + " at " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height);
    }

    public void fill(int x1, int y1, int x2, int y2, int colour) {
        System.out.println("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " colour " + Integer.toHexString(colour));
    }

    public void drawString(Font font, Component text, int x, int y) {
        System.out.println("label \"" + text.getString() + "\" at " + x + "," + y);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        System.out.println("item " + stack + " at " + x + "," + y);
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        for (Component line : lines) {
            System.out.println("tooltip " + line.getString());
        }
    }

    /**
     * Prints only the lines and ignores the image and the position; the game's version also draws
     * the tooltip image beside the lines.
     */
    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        m_280666_(font, lines, x, y);
    }
}
