/*
 * Checks what the player side shows and sends through scripted game runs. That covers the network
 * messages, the menu's slot rules and shift-click moves, the screen's drawn parts and tooltips,
 * item tooltips and the lit block's effects. step cuts the output at each "> " command echo, so a
 * test can check what one command printed by its position in the script.
 */
package com.pelvolor.foundry;

import static com.pelvolor.foundry.Out.assertHas;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** What the player sees and does: the channel, the menu, its slots, the screen, tooltips and effects. */
class PlayerSideTest {

    static final String BLIT = "blit giacomos_foundry:textures/foundry_gui.png at ";

    static String play(String name, String script) throws Exception {
        return new Game("player-" + name).play(script);
    }

    /** What the script's n-th command (from 1) printed. */
    static String step(String out, int n) {
        // Piece 0 is whatever the game printed before the first echoed command.
        return out.split("\n> ")[n];
    }

    @Test
    void recipeTablesSentAtLoginDriveTheMelting() throws Exception {
        // OPEN is three commands, so the show is command 7; piece 0 holds the recipe message sent
        // at login.
        String out = play("login", Out.OPEN + "slot 0 iron_sword\nslot 1 coal\ntick 220\nshow 0 64 0\n");
        assertHas(step(out, 0), "network giacomos_foundry:main v1: FoundryRecipesSetupMsg (", " bytes) to Dev");
        assertHas(step(out, 7), "slot 0: empty", "slot 2: 2 minecraft:iron_ingot");
    }

    @Test
    void openMenuTracksResiduesUntilClosed() throws Exception {
        // Commands 1 to 3 open the menu, and command 7 is the tick that melts the sword. Command 9
        // closes, and 12 reopens. The change message is sent only while the menu is open, so steps
        // 9 to 11 send none. The nugget inserted meanwhile lifts iron from 0.6 to 0.71.
        String out = play("open", Out.OPEN + "screen 170 80\nslot 0 iron_sword damage=50\nslot 1 coal\ntick 240\n"
                + "screen 170 80\nclose\ninsert 0 64 0 up iron_nugget 1\ntick 220\nuse 0 64 0\nscreen 170 80\n");
        assertHas(step(out, 3), "FoundryChangeMsg (4 bytes) to Dev", "stat Foundry opened (giacomos_foundry:open_foundry) = 1",
                "menu 1 FoundryMenu, screen FoundryScreen");
        assertHas(step(out, 4), "tooltip No residues");
        assertHas(step(out, 7), "FoundryChangeMsg (29 bytes) to Dev");
        assertHas(step(out, 8), "tooltip Iron Ingot: 0.6");
        for (int i = 9; i <= 11; i++) {
            assertFalse(step(out, i).contains("FoundryChangeMsg"), out);
        }
        assertHas(step(out, 12), "FoundryChangeMsg", "open_foundry) = 2");
        assertHas(step(out, 13), "tooltip Iron Ingot: 0.71");
    }

    @Test
    void slotsTakeWhatTheyShouldAndShiftClickMovesStacks() throws Exception {
        // A second bucket, stone and a stick are refused, and taking the ingot raises the smelted
        // event. Shift moves the three coal into fuel, the sword into input and the two result
        // ingots out. Step 18 then shows 1 + 3 = 4 coal and an empty result slot.
        String out = play("slots", Out.OPEN + "slot 1 bucket\nslot 1 bucket\ntake 1\nslot 1 stone\nslot 1 coal\n"
                + "slot 2 stick\nslot 2 iron_ingot\ntake 2\nslot 5 coal 3\nshift 5\nslot 6 iron_sword\nshift 6\n"
                + "slot 2 iron_ingot 2\nshift 2\nshow 0 64 0\n");
        assertHas(out, "slot 1 now 1 minecraft:bucket", "slot 1 refuses 1 minecraft:bucket", "slot 1 refuses 1 minecraft:stone",
                "slot 1 now 1 minecraft:coal", "slot 2 refuses 1 minecraft:stick", "slot 2 now 1 minecraft:iron_ingot");
        assertHas(step(out, 11), "event ItemSmeltedEvent 1 minecraft:iron_ingot\ntook 1 minecraft:iron_ingot");
        assertHas(out, "shift 5 moved 3 minecraft:coal", "shift 6 moved 1 minecraft:iron_sword", "event ItemSmeltedEvent 2 minecraft:iron_ingot",
                "shift 2 moved 2 minecraft:iron_ingot");
        assertHas(step(out, 18), "slot 0: 1 minecraft:iron_sword", "slot 1: 4 minecraft:coal", "slot 2: empty");
    }

    @Test
    void screenDrawsSyncedValuesAndGaugeTooltip() throws Exception {
        // Step 6 is the unlit screen, with no flame and a 1-pixel arrow. Step 9 shows the full
        // 12-row flame and a 13-pixel arrow. At step 11 the 2.0 residues raise the gauge by one
        // row, drawn one pixel higher. With the arguments 190 74, step 12's tooltip is the gold
        // ingot's, without residues.
        String out = play("screen", Out.OPEN + "slot 0 iron_sword\nslot 2 gold_ingot\nscreen 170 80\nslot 1 coal\ntick 100\n"
                + "screen 170 80\ntick 120\nscreen 170 80\nscreen 190 74\n");
        String unlit = step(out, 6);
        assertHas(unlit, BLIT + "72,37 from 0,0 size 176x166", BLIT + "139,72 from 176,14 size 1x16",
                BLIT + "167,88 from 176,47 size 16x0", "label \"Foundry\" at 139,43", "tooltip Foundry residues\ntooltip No residues");
        assertFalse(unlit.contains("size 14x"), unlit);
        assertHas(step(out, 9), BLIT + "118,74 from 176,1 size 14x12", BLIT + "139,72 from 176,14 size 13x16");
        assertHas(step(out, 11), BLIT + "167,87 from 176,46 size 16x1", "tooltip Iron Ingot: 2.0\ntooltip Total: 2.0/32.0");
        assertHas(step(out, 12), "tooltip Gold Ingot");
        assertFalse(step(out, 12).contains("residues"), out);
    }

    @Test
    void residuesShowInStackTooltips() throws Exception {
        // Gold in the result slot keeps the melted iron as residues. Breaking the foundry puts
        // them on the picked-up item. Its tooltip matches at step 12 and inside the second
        // foundry's screen at step 14, while a plain sword shows only its name.
        String out = play("tooltip", "hand giacomos_foundry:foundry 2\nplace 2 64 0 north\nplace 0 64 0 north\nuse 0 64 0\n"
                + "slot 0 iron_sword damage=50\nslot 2 gold_ingot\nslot 1 coal\ntick 240\nclose\nbreak 0 64 0\npickup 3\n"
                + "tooltip\nuse 2 64 0\nscreen 82 181\nhand iron_sword damage=5\ntooltip\n");
        String[] lines = {"tooltip Foundry with Residues\ntooltip Foundry residues\ntooltip Iron Ingot: 1.6", "tooltip Total: 1.6/32.0"};
        assertHas(step(out, 12), lines);
        assertHas(step(out, 14), lines);
        assertHas(step(out, 16), "tooltip\ntooltip Iron Sword\nserver stopped");
    }

    @Test
    void litFoundryGivesOffSmokeFlameAndCrackle() throws Exception {
        // Nothing appears while unlit; after lighting, the effects show even with the menu closed.
        String out = play("effects", "hand giacomos_foundry:foundry\nplace 0 64 0 north\ntick 20\nuse 0 64 0\n"
                + "slot 0 iron_sword\nslot 1 coal\nclose\ntick 100\n");
        assertHas(step(out, 3), "tick 20 (server tick 20): nothing");
        assertHas(step(out, 8), "100 x particle smoke", "100 x particle flame", "sound block.furnace.fire_crackle");
    }
}
