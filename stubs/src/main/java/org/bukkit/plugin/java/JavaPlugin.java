// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin, CommandExecutor {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private ClassLoader loader;
    private FileConfiguration config;
    private boolean enabled;

    /** The host hands the plugin its server, plugin.yml, data folder and the loader of its jar. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    public Logger getLogger() {
        // A plain java.util.logging logger named after the plugin. Bukkit instead gives each
        // plugin a PluginLogger that puts the plugin's name in brackets before each message.
        return Logger.getLogger(getName());
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /** Enabling calls onEnable, disabling onDisable. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public PluginCommand getCommand(String name) {
        // Only the exact name is looked up here. Bukkit's JavaPlugin also lowercases the name
        // first and then tries it with the plugin's name as a prefix.
        PluginCommand command = server.getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            Map<String, Object> defaults = new HashMap<>(), values = new HashMap<>();
            try (InputStream in = loader.getResourceAsStream("config.yml")) {
                if (in != null) {
                    defaults = new Yaml().load(in);
                }
                File file = new File(dataFolder, "config.yml");
                if (file.exists()) {
                    try (Reader reader = Files.newBufferedReader(file.toPath())) {
                        Map<String, Object> read = new Yaml().load(reader);
                        values = read == null ? values : read;
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read config.yml", e);
            }
            config = new FileConfiguration(values, defaults);
        }
        return config;
    }

    /** Writes the jar's config.yml to the data folder unless one is there already. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        try (InputStream in = loader.getResourceAsStream("config.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("The jar holds no config.yml");
            }
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
