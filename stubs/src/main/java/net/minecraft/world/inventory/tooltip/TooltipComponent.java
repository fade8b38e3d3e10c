// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.inventory.tooltip;

/** An image shown in an item's tooltip; no stand-in item has one. */
public interface TooltipComponent {
}
