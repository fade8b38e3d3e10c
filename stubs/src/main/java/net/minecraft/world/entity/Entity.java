// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final String name;
    protected Level level;
    public double x, y, z;
    public int secondsOnFire;
    public float health = 20;

    public Entity(String name, Level level, Vec3 pos) {
        this.name = name;
        this.level = level;
        setPos(pos);
    }

    public void setPos(Vec3 pos) {
        x = pos.x;
        y = pos.y;
        z = pos.z;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * Keeps the larger value in seconds, while the game converts to ticks, twenty per second,
     * before keeping the larger.
     */
    public void m_20254_(int seconds) {
        secondsOnFire = Math.max(secondsOnFire, seconds);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " at " + x + " " + y + " " + z;
    }
}
