/*
 * Runs the plugin inside the stub server with scripted player actions and checks the printed
 * transcript. Each action line reads player, action, block id, then an optional material and an
 * optional left-neighbour id. play swaps System.in and System.out around a single Server.main run
 * and returns everything printed. The config file is deleted before each test, so each run starts
 * without a saved config unless a test writes one.
 */
package com.yourname.chestprotect;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class ChestProtectTest {
    private static final Path CONFIG = Path.of("target/test-server/ChestProtect/config.yml");

    @Before
    public void removeConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    private static String play(String... actions) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Server reads input until it ends, so joining with newlines gives one action per line;
        // calling play with no actions only enables and disables the plugin.
        System.setIn(new ByteArrayInputStream(String.join("\n", actions).getBytes()));
        Server.main(new String[] {"target/classes", "target/test-server"});
        System.setOut(console);
        return out.toString("UTF-8");
    }

    @Test
    public void placedChestIsProtectedAndItsOwnerTold() throws Exception {
        assertTrue(play("ann place 1 TRAPPED_CHEST", "bob open 1").matches("(?s)\\[to ann] .*bob open 1: cancelled\n"));
    }

    @Test
    public void openingIsForTheOwnerAndOperators() throws Exception {
        // Bob's chest 2 names chest 1 as its left neighbour, so opening 2 yields a DoubleChest
        // whose left side is Ann's chest.
        String out = play("ann place 1 CHEST", "bob place 2 CHEST 1", "bob open 2", "ann open 1", "op op", "op open 1");
        assertTrue(out.contains("open this chest!\nbob open 2: cancelled\nann open 1: done\n")
                && out.endsWith("admin permissions.\nop open 1: done\n"));
    }

    @Test
    public void breakingIsForTheOwner() throws Exception {
        assertTrue(play("ann place 1 CHEST", "bob break 1", "ann break 1")
                .endsWith("break this chest!\nbob break 1: cancelled\nann break 1: done\n"));
    }

    @Test
    public void defaultConfigIsWrittenAndEditsTakeEffect() throws Exception {
        play();
        // Files.mismatch returns -1 only when both files are byte-for-byte equal.
        assertEquals(-1, Files.mismatch(CONFIG, Path.of("target/classes/config.yml")));
        Files.writeString(CONFIG, "messages: {prefix: '&1P ', notify-on-placement: false}\nsettings: {admin-bypass: false}");
        assertEquals("ann place 1 CHEST: done\nop op: done\n[to op] \u00a71P \u00a7cYou don't have permission to open this chest!\n"
                + "op open 1: cancelled\n", play("ann place 1 CHEST", "op op", "op open 1"));
    }
}
