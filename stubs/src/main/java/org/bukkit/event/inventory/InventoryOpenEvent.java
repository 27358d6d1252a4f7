// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryHolder;

public class InventoryOpenEvent extends Event {
    public Inventory getInventory() { return getBlock()::getState; }

    public interface Inventory {
        InventoryHolder getHolder();
    }
}
