// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** plugin.yml: name, main, and the commands with their aliases (depend is not enforced, so a plugin can see Vault missing). */
public class PluginDescriptionFile {
    private final String name, main;
    private final Map<String, List<String>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(String name, String main) {
        this.name = name;
        this.main = main;
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream yaml) {
        Map<String, Object> map = new Yaml().load(yaml);
        this.name = (String) map.get("name");
        this.main = (String) map.get("main");
        Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) map.get("commands");
        if (cmds != null) {
            cmds.forEach((cmd, spec) -> {
                Object aliases = spec == null ? null : spec.get("aliases");
                commands.put(cmd, aliases == null ? List.of() : aliases instanceof List ? (List<String>) aliases : List.of(aliases.toString()));
            });
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    /** Each command name with its aliases. */
    public Map<String, List<String>> getCommands() {
        return commands;
    }
}
