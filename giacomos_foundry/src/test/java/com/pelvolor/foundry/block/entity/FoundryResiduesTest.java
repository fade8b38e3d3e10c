/*
 * Unit checks for FoundryResidues on hundredth rounding, the running total, removal at zero and
 * round trips through NBT and a byte buffer. Each test builds its own instance, mostly from
 * sample's 1.25 iron and 0.5 stick.
 */
package com.pelvolor.foundry.block.entity;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class FoundryResiduesTest {

    private static final ResourceLocation IRON = new ResourceLocation("minecraft:iron_ingot");
    private static final ResourceLocation STICK = new ResourceLocation("minecraft:stick");

    private static FoundryResidues sample() {
        FoundryResidues r = new FoundryResidues();
        r.put(IRON, 1.25f);
        r.put(STICK, 0.5f);
        return r;
    }

    @Test
    void putRoundsToHundredthsAndKeepsRunningSum() {
        FoundryResidues r = new FoundryResidues();
        // put returns the previous value, null for a new key; 1.234 is kept as 1.23, and the total
        // becomes 2 + 0.5 = 2.5.
        assertNull(r.put(IRON, 1.234f));
        assertEquals(1.23f, r.get(IRON));
        assertEquals(1.23f, r.put(IRON, 2f));
        r.put(STICK, 0.5f);
        assertEquals(2.5f, r.getAmount());
    }

    @Test
    void addDownToZeroOrBelowRemovesKeyAndReturnsRealChange() {
        FoundryResidues r = sample();
        assertEquals(-0.25f, r.add(IRON, -0.25f));
        assertEquals(1f, r.get(IRON));
        // Asking for -3 from 1.0 removes only 1.0 and drops the key; the return value reports -1.
        assertEquals(-1f, r.add(IRON, -3f));
        assertNull(r.get(IRON));
        assertFalse(r.isEmpty());
        assertEquals(-0.5f, r.add(STICK, -0.5f));
        assertNull(r.get(STICK));
        assertTrue(r.isEmpty());
        assertEquals(0f, r.getAmount());
    }

    @Test
    void nbtRoundTripSkipsNonPositiveValues() {
        CompoundTag tag = new CompoundTag();
        sample().write(tag);
        // Here back starts with both keys; after read only iron 2 remains. The -1 stick and 0 coal
        // are skipped, and the earlier content is not kept.
        FoundryResidues back = new FoundryResidues(tag);
        assertEquals(1.25f, back.get(IRON));
        assertEquals(0.5f, back.get(STICK));
        assertEquals(1.75f, back.getAmount());

        CompoundTag residues = new CompoundTag();
        residues.m_128350_(IRON.toString(), 2f);
        residues.m_128350_(STICK.toString(), -1f);
        residues.m_128350_("minecraft:coal", 0f);
        tag.m_128365_("Residues", residues);
        back.read(tag);
        assertEquals(1, back.size());
        assertEquals(2f, back.getAmount());

        CompoundTag empty = new CompoundTag();
        new FoundryResidues().write(empty);
        assertTrue(empty.m_128456_());
    }

    @Test
    void bufferRoundTrip() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        sample().write(buf);
        FoundryResidues back = FoundryResidues.read(buf);
        assertEquals(2, back.size());
        assertEquals(1.25f, back.get(IRON));
        assertEquals(0.5f, back.get(STICK));
        assertEquals(1.75f, back.getAmount());
    }
}
