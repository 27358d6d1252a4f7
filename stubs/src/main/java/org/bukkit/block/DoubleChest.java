// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

/**
 * The left side is typed Chest here; Bukkit's getLeftSide returns an InventoryHolder.
 */
public record DoubleChest(Chest getLeftSide) implements InventoryHolder {
}
