// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }
}
