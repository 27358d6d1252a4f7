// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return server; }

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        if (!configFile.exists()) {
            unchecked(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()));
        }
    }

    /**
     * Reads only the data-folder file, once; Bukkit also sets defaults from the jar's config.yml,
     * so here missing keys fall back only to the def arguments.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new Yaml().load(unchecked(() -> Files.readString(configFile.toPath()))));
        }
        return config;
    }

    private static <T> T unchecked(Callable<T> io) {
        try {
            return io.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public record FileConfiguration(Object root) {
        private Object get(String path) {
            Object value = root;
            for (String key : path.split("\\.")) {
                value = value instanceof Map<?, ?> section ? section.get(key) : null;
            }
            return value;
        }

        public String getString(String path, String def) { return get(path) instanceof String value ? value : def; }

        public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }
    }
}
