/*
 * Runs the game with written or generated server configs and checks how entries are read. Bad
 * combustible and recipe entries are reported and skipped, while valid ones still melt. Scanned
 * recipe results are written to the config and taken as they stand by a later run with scanning
 * off.
 */
package com.pelvolor.foundry;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServerConfigTest {

    static final String CONFIG = "world/serverconfig/giacomos_foundry-server.toml";
    static final String LOG = "logs/giacomos_foundry.log";

    @Test
    void badEntriesAreReportedAndSkippedAndGoodOnesMelt() throws Exception {
        // Each bad entry is reported for its own reason: an unknown item, a negative value, a
        // missing value or an unknown recipe source. The valid stick recipe still melts into 1.0
        // iron within 20 ticks.
        String out = new Game("config-errors").serverConfig("[foundry]\n"
                + "combustibles = [\"minecraft:no_such=1\", \"minecraft:paper=-1\", \"minecraft:paper\"]\n"
                + "custom = [\"minecraft:stick={minecraft:iron_ingot=1,time=20}\", \"minecraft:no_such={minecraft:iron_ingot=1}\"]\n")
                .play(Out.OPEN + "slot 0 stick\nslot 1 coal\ntick 20\nshow 0 64 0\n");
        for (String s : new String[] { "config error: skipping: minecraft:no_such=1 invalid item",
                "config error: skipping: minecraft:paper=-1 invalid value", "config error: skipping: minecraft:paper ",
                "config error: skipping recipe: minecraft:no_such=", "residues=FoundryResidues[map={minecraft:iron_ingot=1.0}" }) {
            assertTrue(out.contains(s), s + " in\n" + out);
        }
    }

    @Test
    void scanWritesResultsThatALaterStartWithScanOffTakesAsTheyStand() throws Exception {
        // The same game directory is used twice, so the second run reads the config the first run
        // wrote.
        Game game = new Game("scan");
        String script = Out.OPEN + "slot 0 iron_sword\nslot 1 coal\ntick 201\nshow 0 64 0\n";
        String melted = "residues=FoundryResidues[map={minecraft:iron_ingot=2.0}";
        String out = game.play(script);
        String toml = game.file(CONFIG);
        assertTrue(out.contains(melted), out);
        assertTrue(game.file(LOG).contains("##### calcolo rcipes"), game.file(LOG));
        assertTrue(toml.contains("scan_enabled = true") && toml.contains("\"minecraft:iron_sword={minecraft:iron_ingot=2.0,"), toml);

        // Only scan_enabled changes, so the second run must reach the same 2.0 iron from the
        // stored results alone.
        game.serverConfig(toml.replace("scan_enabled = true", "scan_enabled = false"));
        out = game.play(script);
        String log = game.file(LOG);
        assertTrue(out.contains(melted), out);
        assertTrue(log.contains("#### recipes (0)") && log.contains("\n minecraft:wheat_seeds={minecraft:diamond=1.0,"), log);
    }
}
