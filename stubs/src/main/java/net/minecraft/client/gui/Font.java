// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Every character is 6 pixels wide. */
public class Font {
    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
