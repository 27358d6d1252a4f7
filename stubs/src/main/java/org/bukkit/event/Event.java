// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Event {
    private Player player;
    private Block block;
    private boolean cancelled;

    public Event on(Player player, Block block) {
        this.player = player;
        this.block = block;
        return this;
    }

    public Player getPlayer() { return player; }

    public Block getBlock() { return block; }

    /**
     * Every event here can be cancelled; in Bukkit only Cancellable events can.
     */
    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
