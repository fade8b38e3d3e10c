// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) {
        super(name, List.of(true, false));
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }
}
