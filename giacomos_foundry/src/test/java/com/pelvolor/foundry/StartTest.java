/*
 * Starts the game and stops at once, then checks the registration output and the two generated
 * server config files for their defaults and comments.
 */
package com.pelvolor.foundry;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void modLoadsRegistersAndWritesBothConfigs() throws Exception {
        Game game = new Game("start");
        String out = game.play("stop\n");
        for (String line : new String[] {
                "registered block giacomos_foundry:foundry_lit", "registered item giacomos_foundry:foundry_res",
                "registered block_entity_type giacomos_foundry:foundry_block_entity",
                "registered menu giacomos_foundry:foundry_menu_type",
                "registered custom_stat minecraft:interact_with_foundry = giacomos_foundry:open_foundry",
                "channel giacomos_foundry:main [FoundryChangeMsg, FoundryRecipesSetupMsg]",
                "tab minecraft:functional_blocks [1 giacomos_foundry:foundry]", "tab minecraft:ingredients []" }) {
            assertTrue(out.contains(line), line + " in\n" + out);
        }
        // Both the general config copy and the world's copy must carry the same defaults and
        // comments.
        for (String file : new String[] { "config/giacomos_foundry-server.toml", "world/serverconfig/giacomos_foundry-server.toml" }) {
            String toml = game.file(file);
            assertTrue(toml.contains("scan_enabled = true") && toml.contains("bucket_amount = 10.0")
                    && toml.contains("#Enables the foundry to scan recipes.") && toml.contains("Range: 0.0 ~ 32.0"), toml);
        }
    }
}
