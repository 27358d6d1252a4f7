// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.block.*;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryHolder;

public class InventoryOpenEvent extends Event {
    public Inventory getInventory() {
        Block left = getBlock().left;
        return () -> left == null || left.getState() == null ? getBlock().getState() : new DoubleChest(left.getState());
    }

    /**
     * Offers only getHolder, unlike Bukkit's much larger Inventory interface.
     */
    public interface Inventory {
        InventoryHolder getHolder();
    }
}
