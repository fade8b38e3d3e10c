/*
 * Loads a hand-written server config and checks both the parsed tables and the saved file. The
 * item and recipe tables keep only valid entries, yet the file keeps every entry and gains any
 * missing keys with defaults.
 */
package com.pelvolor.foundry.config;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class FoundryConfigTest {

    @Test
    void loadSkipsBadEntriesAndSavesMissingDefaults() throws Exception {
        // A relative path, so the file lands in the test's working directory.
        Path file = Path.of("config", "test-server.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, String.join("\n",
                "[foundry]",
                "combustibles = [\"minecraft:paper=0.5\", \"minecraft:no_such_item=1\", "
                        + "\"minecraft:stick=-2\", \"minecraft:coal\"]",
                "explosives = [\"minecraft:gunpowder=0.8\"]",
                "custom = [\"minecraft:stick={minecraft:iron_ingot=1}\", "
                        + "\"minecraft:nothing={minecraft:iron_ingot=1}\"]", ""));

        FoundryConfig.load("test-server.toml");
        FoundryConfig.setupTables();
        // Only paper survives: no_such_item is unknown, stick's -2 is negative and coal lacks a
        // value.
        assertEquals(Map.of(new ResourceLocation("minecraft:paper"), 0.5f), FoundryConfig.fuocoPerItem);
        assertEquals(Set.of(new ResourceLocation("minecraft:stick")),
                FoundryConfig.customRecipesPerItem.keySet());

        CommentedFileConfig saved = CommentedFileConfig.of(file.toFile());
        saved.load();
        for (String key : List.of("foundry.scan_enabled", "bucket_amount", "foundry.recyclable",
                "foundry.combustibles", "foundry.explosives", "foundry.recipes", "foundry.custom",
                "foundry.results")) {
            assertTrue(saved.contains(key), key);
        }
        // The saved list still holds all four entries, including the three the table skipped.
        assertEquals(4, saved.<List<?>>get("foundry.combustibles").size());
        saved.close();
    }
}
