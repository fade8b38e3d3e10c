// Stand-in (stubs/): plain replacement for Forge's side marker, not the real Forge.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
