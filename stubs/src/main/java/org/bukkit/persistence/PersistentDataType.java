// Bukkit API stand-in.
package org.bukkit.persistence;

/**
 * Holds only a class; Bukkit's data types also convert between primitive and complex values.
 */
public record PersistentDataType<T>(Class<T> type) {
    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
}
