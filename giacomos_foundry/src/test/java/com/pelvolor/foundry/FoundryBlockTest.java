/*
 * Plays scripts in a separate game run and checks the printed text for how a foundry breaks, takes
 * pipe input and output, and keeps its state. Each test builds a fresh game directory, runs one
 * script and matches substrings of the output with assertHas.
 */
package com.pelvolor.foundry;

import static com.pelvolor.foundry.Out.assertHas;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FoundryBlockTest {

    @Test
    void breakSpillsAndDropsFoundryResWithResiduesAndNameThatPlaceBackFacingThePlayer() throws Exception {
        // The block faces against the given direction: north gives facing=south, east gives west,
        // south gives north. The first foundry breaks with one coal left, an experience orb and a
        // residue-carrying item that keeps the name. The last one breaks empty and drops a plain
        // foundry.
        String out = new Game("place-break").play("hand giacomos_foundry:foundry name=Big Pot\nplace 0 64 0 north\nuse 0 64 0\n"
                + "slot 0 iron_sword damage=50\nslot 1 coal 2\ntick 201\nbreak 0 64 0\npickup 3\nplace 2 64 0 east\nshow 2 64 0\n"
                + "reload 2 64 0\nhand giacomos_foundry:foundry\nplace 4 64 0 south\nbreak 4 64 0\n");
        assertHas(out, "placed giacomos_foundry:foundry[facing=south,lit=false] at 0 64 0",
                "  1: item 1 minecraft:coal\n  2: experience orb 1\n"
                        + "  3: item 1 giacomos_foundry:foundry_res {Residues:{minecraft:iron_ingot:1.6f},display:{Name:\"Big Pot\"}}",
                "placed giacomos_foundry:foundry_res[facing=west,lit=false] at 2 64 0",
                "residues=FoundryResidues[map={minecraft:iron_ingot=1.6}", "reloaded 2 64 0 {CustomName:\"Big Pot\"",
                "broke giacomos_foundry:foundry[facing=north,lit=false]\n  1: item 1 giacomos_foundry:foundry\n");
    }

    @Test
    void pipesFeedInputFromTopAndFuelFromSidesAndTakeResultsAndOnlyBucketsFromBelow() throws Exception {
        // The bucket enters from the west and comes back out below from slot 1. The sword is
        // refused from the east and taken from above, and coal is taken from the north. After
        // melting, slot 0 below yields an ingot, while slot 1 below gives nothing because it holds
        // coal, not a bucket.
        String out = new Game("pipes").play("hand giacomos_foundry:foundry\nplace 0 64 0 north\n"
                + "insert 0 64 0 west bucket 1\nextract 0 64 0 down 1 1\ninsert 0 64 0 east iron_sword 1\n"
                + "insert 0 64 0 up iron_sword 1\ninsert 0 64 0 north coal 2\ntick 202\n"
                + "extract 0 64 0 down 0 1\nextract 0 64 0 down 1 1\n");
        assertHas(out, "down 1 1\nextracted 1 minecraft:bucket", "east iron_sword 1\ninserted 0, 1 left over",
                "up iron_sword 1\ninserted 1, 0 left over", "north coal 2\ninserted 2, 0 left over",
                "down 0 1\nextracted 1 minecraft:iron_ingot", "down 1 1\nextracted empty");
    }

    @Test
    void comparatorSignalsContentsThatRotateMirrorAndReloadKeepAndStopLeavesTheLogComplete() throws Exception {
        Game game = new Game("keep");
        // Splitting on the show command makes s[1] everything from the first show to the second,
        // and s[2] what follows the second.
        String[] s = game.play(Out.OPEN + "show 0 64 0\nslot 0 iron_sword damage=50\nslot 1 coal 3\ntick 202\n"
                + "slot 0 iron_sword damage=50\ntick 5\nrotate 0 64 0 clockwise_90\nmirror 0 64 0 front_back\n"
                + "reload 0 64 0\nuse 0 64 0\nscreen\nshow 0 64 0\nstop\n").split("> show 0 64 0\n");
        // An empty foundry gives comparator 0. Clockwise_90 turns south into west, and mirroring
        // front_back turns west into east.
        assertHas(s[1], "comparator 0", "now giacomos_foundry:foundry_lit[facing=west,lit=true]",
                "now giacomos_foundry:foundry_lit[facing=east,lit=true]", "from 176,0 size 14x13\n");
        // After the reload, the sword, coal, ingot, cooking progress, residues and experience are
        // as they were before it, so saving and loading keeps them all.
        assertHas(s[2], "foundry_lit[facing=east,lit=true]", "slot 0: 1 minecraft:iron_sword {Damage:55}", "slot 1: 2 minecraft:coal",
                "slot 2: 1 minecraft:iron_ingot", "cookingProgress=5", "map={minecraft:iron_ingot=0.6}", "experience=1.12", "comparator 5");
        String log = game.file("logs/giacomos_foundry.log");
        // The wheat_seeds line must end the log, which holds only if the log is fully written by
        // the time the game stops.
        assertTrue(log.contains("#### foundry recipes (30)") && log.strip().endsWith("minecraft:wheat_seeds={minecraft:diamond=1.0,experience=100.0,time=50.0}"), log);
    }
}
