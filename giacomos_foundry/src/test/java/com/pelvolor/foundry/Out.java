package com.pelvolor.foundry;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Bits shared by the script tests. */
final class Out {

    /** Places a foundry at 0 64 0, the player looking north, and opens its menu. */
    static final String OPEN = "hand giacomos_foundry:foundry\nplace 0 64 0 north\nuse 0 64 0\n";

    /** The first line of the output that starts with start, or "". */
    static String line(String out, String start) {
        return out.lines().filter(l -> l.startsWith(start)).findFirst().orElse("");
    }

    /** Asserts that out holds each part; a failure shows out. */
    static void assertHas(String out, String... parts) {
        for (String s : parts) {
            assertTrue(out.contains(s), s + " in\n" + out);
        }
    }
}
