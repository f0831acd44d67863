// Stand-in: a plug-in, given its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private Path configFile;
    private Config config;

    public static class Config extends LinkedHashMap<String, Object> {
        public boolean getBoolean(String path, boolean def) {
            // A value that is not a boolean throws ClassCastException here, while Bukkit returns
            // the default.
            return (Boolean) getOrDefault(path, def);
        }

        public void set(String path, Object value) {
            put(path, value);
        }
    }

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = dataFolder.toPath().resolve("config.yml");
    }

    public abstract void onEnable();

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return new Logger(null, null) {
            @Override
            public void log(LogRecord record) {
                System.out.println(record.getMessage());
            }
        };
    }

    public Command getCommand(String name) {
        return server.getCommand(name);
    }

    public void saveDefaultConfig() {
        if (Files.notExists(configFile)) {
            io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(configFile.getParent()).resolve("config.yml")));
        }
    }

    public Config getConfig() {
        if (config == null) {
            config = new Config();
            // Keys missing from the file are not filled in from the bundled config.yml, as
            // Bukkit's defaults would fill them.
            config.putAll(io(() -> new Yaml().<Map<String, Object>>load(Files.readString(configFile))));
        }
        return config;
    }

    public void saveConfig() {
        io(() -> Files.writeString(configFile, new Yaml().dumpAsMap(getConfig())));
    }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
