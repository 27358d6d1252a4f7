// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.persistence.PersistentDataContainer;

public class Block {
    private Material type = Material.AIR;
    final PersistentDataContainer data = new PersistentDataContainer();
    public Block left;

    public Material getType() { return type; }

    public void setType(Material type) {
        this.type = type;
        data.clear();
    }

    /**
     * Bukkit returns a BlockState for every block; this stub returns null unless the block is a
     * chest.
     */
    public Chest getState() {
        return type == Material.CHEST || type == Material.TRAPPED_CHEST ? new Chest(this) : null;
    }
}
