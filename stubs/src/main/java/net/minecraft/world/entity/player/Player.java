// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    protected final Inventory inventory = new Inventory(this);
    @Nullable
    public AbstractContainerMenu containerMenu;
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public Player(String name, Level level, Vec3 pos) {
        super(name, level, pos);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Always slot 0, unlike the game, which gives the stack in whichever hotbar slot the player
     * has selected.
     */
    public ItemStack getMainHandItem() {
        return inventory.m_8020_(0);
    }

    public void m_36246_(Stat<?> stat) {
        int n = stats.merge(stat, 1, Integer::sum);
        System.out.println("stat " + stat + " = " + n);
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    @Override
    public String toString() {
        return getName();
    }
}
