// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

public record Player(String name, boolean op) {
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    /**
     * Ignores the permission name: operators hold every permission, others none.
     */
    public boolean hasPermission(String permission) { return op; }

    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
