/*
 * Checks that FoundryRecipe parses the source={material=amount,...,key=value} form, that its
 * toString parses back to equal fields, and that bad entries throw.
 */
package com.pelvolor.foundry.recipe;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class FoundryRecipeTest {

    private static void assertFields(FoundryRecipe r) {
        assertEquals(new ResourceLocation("minecraft:iron_sword"), r.source);
        assertEquals(Map.of(new ResourceLocation("minecraft:iron_ingot"), 2f,
                new ResourceLocation("minecraft:stick"), 1f), r.materials);
        assertEquals(0.5f, r.yeld);
        assertEquals(0.5f, r.fire);
        assertEquals(2f, r.explosion);
        assertEquals(0.3f, r.experience);
        assertEquals(150f, r.time);
        // total is the sum of the material amounts: 2 iron + 1 stick = 3.
        assertEquals(3f, r.total);
    }

    @Test
    void parsesStringFormAndToStringParsesBack() throws Exception {
        FoundryRecipe r = new FoundryRecipe("minecraft:iron_sword={minecraft:iron_ingot=2,"
                + "minecraft:stick=1,yeld=0.5,fire=0.5,explosion=2,experience=0.3,time=150}");
        assertFields(r);
        assertFields(new FoundryRecipe(r.toString()));
    }

    @ParameterizedTest
    @ValueSource(strings = {
            "minecraft:no_such_item={minecraft:iron_ingot=1}",
            "minecraft:iron_sword={minecraft:no_such_item=1}",
            "minecraft:iron_sword={minecraft:iron_ingot=-1}",
            "minecraft:iron_sword"})
    void rejectsBadEntries(String s) {
        // Throws for an unknown source, an unknown material, a negative amount, or a missing
        // material part.
        assertThrows(Exception.class, () -> new FoundryRecipe(s));
    }
}
