// Minecraft server stand-in: loads a plugin and plays player actions, one a line.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static Listener listener;

    /**
     * Returns the server itself, whereas Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    /**
     * Keeps only the most recently registered listener; Bukkit keeps every registered listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { Server.listener = listener; }

    public static void main(String[] args) throws Exception {
        File pluginPath = new File(args[0]);
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.init(new Server(), new File(args.length > 1 ? args[1] : pluginPath.getParent(), description.get("name")));
        plugin.onEnable();
        Set<String> ops = new HashSet<>();
        Map<String, Block> blocks = new HashMap<>();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            String[] words = line.split(" ");
            Block block = blocks.computeIfAbsent(words.length > 2 ? words[2] : "", where -> new Block());
            switch (words[1]) {
                case "op" -> ops.add(words[0]);
                case "place" -> block.setType(Material.valueOf(words[3]));
            }
            if (words.length > 4) {
                block.left = blocks.get(words[4]);
            }
            Event event = Map.of("place", new BlockPlaceEvent(), "open", new InventoryOpenEvent(), "break", new BlockBreakEvent())
                    .getOrDefault(words[1], new Event()).on(new Player(words[0], ops.contains(words[0])), block);
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in reflection order with no priorities, unlike Bukkit's
                // priority-ordered dispatch.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
            if (event instanceof BlockBreakEvent && !event.isCancelled()) {
                block.setType(Material.AIR);
            }
            System.out.println(line + (event.isCancelled() ? ": cancelled" : ": done"));
        }
        plugin.onDisable();
    }
}
