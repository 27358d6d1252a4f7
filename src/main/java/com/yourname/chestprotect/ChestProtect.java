/*
 * Bukkit plugin that tags each chest or trapped chest a player places with that player's UUID,
 * stored in the block's persistent data, and then uses the tag to guard opening and breaking.
 * onEnable builds the key and reads the prefix and bypass flag once, then the place handler writes
 * the tag while the open and break handlers read it. A tagged chest lets its owner through, then
 * admins with the bypass permission if the setting allows, and otherwise cancels the event with a
 * message. Untagged chests are never guarded.
 */
package com.yourname.chestprotect;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestProtect extends JavaPlugin implements Listener {

    private Logger logger;
    /**
     * Scopes the stored owner string to this plugin, so other plugins' data on the same chest
     * cannot collide with it.
     */
    private NamespacedKey ownerKey;
    /**
     * Read once in onEnable with colour codes already translated, while the other message texts
     * are reread from config on every event.
     */
    private String prefix;
    private boolean allowAdminsToBypass;

    @Override
    public void onEnable() {
        logger = getLogger();
        saveDefaultConfig();

        // Register event listeners
        getServer().getPluginManager().registerEvents(this, this);

        // Create namespaced key for storing chest owner
        ownerKey = new NamespacedKey(this, "chest-owner");

        // Load configuration
        prefix = ChatColor.translateAlternateColorCodes('&',
                getConfig().getString("messages.prefix", "&8[&6ChestProtect&8] &r"));

        // Defaults to true, so admins with the permission bypass protection unless the config sets
        // this to false.
        allowAdminsToBypass = getConfig().getBoolean("settings.admin-bypass", true);

        logger.info("ChestProtect has been enabled!");
    }

    @Override
    public void onDisable() {
        logger.info("ChestProtect has been disabled!");
    }

    // When a chest is placed, protect it
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();

        // Check if placed block is a chest or trapped chest
        if (block.getType() == Material.CHEST || block.getType() == Material.TRAPPED_CHEST) {
            Player player = event.getPlayer();

            // Store the owner's UUID in the chest's data
            if (block.getState() instanceof Chest) {
                // getState returns a snapshot of the block, so the tag written here lasts only
                // because update() pushes the snapshot back to the world.
                Chest chest = (Chest) block.getState();
                PersistentDataContainer container = chest.getPersistentDataContainer();
                // Stored as the UUID's string form, which is what both guard handlers compare
                // against player.getUniqueId().toString().
                container.set(ownerKey, PersistentDataType.STRING, player.getUniqueId().toString());
                chest.update();

                // Notify player that their chest is protected
                if (getConfig().getBoolean("messages.notify-on-placement", true)) {
                    player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
                            getConfig().getString("messages.chest-protected", "&aThis chest is now protected!")));
                }
            }
        }
    }

    // Prevent opening chests that aren't yours
    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event) {
        // Get the inventory that was opened
        InventoryHolder holder = event.getInventory().getHolder();
        // For a double chest, only the left half's tag decides access when opening.
        if (holder instanceof DoubleChest) {
            holder = ((DoubleChest) holder).getLeftSide();
        }

        // Check if it's a chest
        if (holder instanceof Chest) {
            Chest chest = (Chest) holder;
            PersistentDataContainer container = chest.getPersistentDataContainer();

            // Chests with no tag, such as those that existed before the plugin was enabled, open
            // freely.
            if (container.has(ownerKey, PersistentDataType.STRING)) {
                String ownerUUID = container.get(ownerKey, PersistentDataType.STRING);
                Player player = (Player) event.getPlayer();

                // Allow owner to open their chest
                if (player.getUniqueId().toString().equals(ownerUUID)) {
                    return;
                }

                // Allow admins with bypass permission to open chests
                if (allowAdminsToBypass && player.hasPermission("chestprotect.admin.bypass")) {
                    player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
                            getConfig().getString("messages.admin-bypass", "&7You've bypassed chest protection with your admin permissions.")));
                    return;
                }

                // Deny access to non-owners
                event.setCancelled(true);
                player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
                        getConfig().getString("messages.no-permission", "&cYou don't have permission to open this chest!")));
            }
        }
    }

    // Prevent breaking chests that aren't yours
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();

        // Unlike opening, this checks only the block being broken, so each half of a double chest
        // is judged by its own tag.
        if ((block.getType() == Material.CHEST || block.getType() == Material.TRAPPED_CHEST) &&
                block.getState() instanceof Chest) {

            // This snapshot is only read, so no update() is needed here.
            Chest chest = (Chest) block.getState();
            PersistentDataContainer container = chest.getPersistentDataContainer();

            // An untagged chest can be broken by anyone.
            if (container.has(ownerKey, PersistentDataType.STRING)) {
                String ownerUUID = container.get(ownerKey, PersistentDataType.STRING);
                Player player = event.getPlayer();

                // Allow owner to break their chest
                if (player.getUniqueId().toString().equals(ownerUUID)) {
                    return;
                }

                // Allow admins with bypass permission to break chests
                if (allowAdminsToBypass && player.hasPermission("chestprotect.admin.bypass")) {
                    player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
                            getConfig().getString("messages.admin-bypass", "&7You've bypassed chest protection with your admin permissions.")));
                    return;
                }

                // Deny breaking to non-owners
                event.setCancelled(true);
                player.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
                        getConfig().getString("messages.no-break-permission", "&cYou don't have permission to break this chest!")));
            }
        }
    }
}
