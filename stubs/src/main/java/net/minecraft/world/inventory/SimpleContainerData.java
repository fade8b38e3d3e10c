// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] values;

    public SimpleContainerData(int count) {
        values = new int[count];
    }

    public int m_6413_(int index) {
        return values[index];
    }

    public void m_8050_(int index, int value) {
        values[index] = value;
    }

    public int m_6499_() {
        return values.length;
    }
}
