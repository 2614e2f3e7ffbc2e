// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.projectiles;

public interface ProjectileSource {
}
