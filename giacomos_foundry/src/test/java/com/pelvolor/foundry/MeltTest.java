/*
 * Checks the melting cycle through scripted game runs. Fuel lights the foundry, input melts into
 * fractional residues, and whole units pay out into the result slot. Buckets carry residues as
 * lava, water and fish buckets douse the fire, and configured items set fires or explode. Each
 * test plays one script and reads the output piece by piece, split on the show command or found
 * with Out.line.
 */
package com.pelvolor.foundry;

import static com.pelvolor.foundry.Out.assertHas;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MeltTest {

    @Test
    void fuelLightsItMeltsInputIntoResiduesUpTo32AndCoolsWhenOut() throws Exception {
        // s[1] follows one tick: lit at light 13 with progress 1. s[2] follows 199 more ticks and
        // has no residues yet. s[3] follows the 200th tick and has 1.0 iron. s[4] follows three
        // horse armours and shows 25.0 held, unlit at light 5, with armour still in slot 0.
        String[] s = new Game("melt").play(Out.OPEN + "slot 2 gold_ingot\n" // blocks the pay-out
                + "slot 0 iron_sword damage=125\nslot 1 stick 7\ntick 1\nshow 0 64 0\ntick 198\nshow 0 64 0\ntick 1\nshow 0 64 0\n"
                + "slot 0 iron_horse_armor\ntick 200\nslot 0 iron_horse_armor\ntick 200\nslot 0 iron_horse_armor\ntick 10\nshow 0 64 0\n"
                + "take 0\nslot 0 iron_sword\ntick 110\nshow 0 64 0\n").split("> show 0 64 0\n");
        assertHas(s[1], "foundry_lit[facing=south,lit=true] light 13", "cookingProgress=1\n");
        assertHas(s[2], "cookingProgress=199", "map={}");
        assertHas(s[3], "map={minecraft:iron_ingot=1.0}", "experience=0.7");
        assertHas(s[4], "foundry_res[facing=south,lit=false] light 5", "slot 0: 1 minecraft:iron_horse_armor",
                "cookingProgress=0", "amount=25.0]", "experience=17.5");
        assertHas(s[5], "foundry_res[facing=south,lit=false]", "slot 1: empty", "cookingProgress=80");
    }

    @Test
    void wholeResiduesComeOutOneOnEachEvenTick() throws Exception {
        // 3.33 stays whole after melting. Two ticks pay out one ingot (2.33 left), and ten more
        // pay out just two, since only whole units leave and 0.33 remains.
        String[] s = new Game("pay-out").play(Out.OPEN + "slot 0 chainmail_helmet\nslot 1 coal\n"
                + "tick 201\nshow 0 64 0\ntick 2\nshow 0 64 0\ntick 10\nshow 0 64 0\n").split("> show 0 64 0\n");
        assertHas(s[1], "slot 2: empty", "amount=3.33]");
        assertHas(s[2], "slot 2: 1 minecraft:iron_ingot", "amount=2.33]");
        assertHas(s[3], "slot 2: 3 minecraft:iron_ingot", "amount=0.33]");
    }

    @Test
    void emptyBucketFillsWithTenResiduesAndLavaBucketBurnsBackToIt() throws Exception {
        // Before the first show the empty bucket fills with lava, leaving 2.0. Then the lava
        // bucket burns as fuel, returns to an empty bucket and sets litTime to 20000.
        String[] s = new Game("bucket").play(Out.OPEN + "slot 0 iron_horse_armor\nslot 1 stick 2\ntick 200\n"
                + "slot 1 bucket\ntick 1\nshow 0 64 0\nslot 0 iron_sword\ntick 1\nshow 0 64 0\n").split("> show 0 64 0\n");
        assertHas(s[0], "sound item.bucket.fill_lava");
        assertHas(s[1], "slot 1: 1 minecraft:lava_bucket", "amount=2.0]", "sound item.bucket.empty_lava");
        assertHas(s[2], "slot 1: 1 minecraft:bucket", "litTime=20000");
    }

    @Test
    void waterOrFishBucketDousesItNowAndThenAndAMeltedFishBucketLetsOutABurningFish() throws Exception {
        // Ticks add up to the server tick: 12 + 106 + 199 + 1 = 318. The third cod bucket lets out
        // its burning fish only on that last tick, not during the 199 before.
        String out = new Game("douse").play(Out.OPEN + "slot 1 coal\nslot 0 water_bucket\ntick 12\ntake 0\n"
                + "slot 1 coal\nslot 0 cod_bucket\ntick 106\ntake 0\nslot 1 coal\nslot 0 cod_bucket\ntick 199\ntick 1\n");
        String water = Out.line(out, "tick 12 ");
        String fish = Out.line(out, "tick 106 ");
        assertTrue(water.contains("sound block.lava.extinguish") && water.endsWith("block giacomos_foundry:foundry"), out);
        assertTrue(fish.contains("sound block.lava.extinguish, 1 x entity cod") && fish.endsWith("block giacomos_foundry:foundry"), out);
        // Splitting into three parts means exactly two buckets were taken back, one after each
        // douse.
        assertTrue(out.split("took 1 minecraft:bucket\n").length == 3, out);
        assertFalse(Out.line(out, "tick 199 ").contains("entity cod"), out);
        String burnt = Out.line(out, "tick 1 (server tick 318)");
        assertTrue(burnt.contains("entity cod") && burnt.contains("sound entity.generic.burn"), out);
    }

    @Test
    void aCombustibleItemSetsFiresAndAnExplosiveOneWarnsThenExplodes() throws Exception {
        // The config marks stick as combustible and gives tnt a custom recipe with explosion 2.
        // The second foundry primes at 120 + 20 + 1 = tick 141 and explodes at 141 + 78 + 1 = 220,
        // with nothing in between.
        String out = new Game("hazards").serverConfig("[foundry]\ncombustibles = [\"minecraft:stick=50\"]\n"
                + "custom = [\"minecraft:tnt={minecraft:iron_ingot=1,explosion=2}\"]\n")
                .play(Out.OPEN + "slot 1 coal\nslot 0 iron_sword\ntick 20\n"
                        + "hand giacomos_foundry:foundry\nplace 5 64 0 north\nuse 5 64 0\nslot 1 coal\nslot 0 tnt\n"
                        + "tick 120\ntick 1\ntick 78\ntick 1\n");
        assertTrue(Out.line(out, "tick 20 ").contains("block minecraft:fire"), out);
        assertFalse(Out.line(out, "tick 120 ").contains("tnt.primed"), out);
        assertTrue(Out.line(out, "tick 1 (server tick 141)").contains("sound entity.tnt.primed"), out);
        assertFalse(Out.line(out, "tick 78 ").contains("explosion"), out);
        assertTrue(Out.line(out, "tick 1 (server tick 220)").contains("explosion 2.0 BLOCK"), out);
    }
}
