// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Unlike Bukkit, which also lowercases the code letter after the marker, this stub leaves
        // it as written.
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-or])", "\u00a7");
    }
}
