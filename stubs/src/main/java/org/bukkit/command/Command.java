// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.command;

import java.util.List;

public abstract class Command {
    private final String name;
    private final List<String> aliases;

    protected Command(String name, List<String> aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    /** The name as plugin.yml spells it, whatever the player typed. */
    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }
}
