// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.entity;

public interface Snowball extends Projectile {
}
