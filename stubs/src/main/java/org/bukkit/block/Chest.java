// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.persistence.PersistentDataContainer;

public class Chest implements InventoryHolder {
    private final Block block;
    private final PersistentDataContainer data = new PersistentDataContainer();

    Chest(Block block) {
        this.block = block;
        data.putAll(block.data);
    }

    public PersistentDataContainer getPersistentDataContainer() { return data; }

    /**
     * Bukkit's update returns a boolean success flag; this stub returns nothing.
     */
    public void update() {
        block.data.clear();
        block.data.putAll(data);
    }
}
