// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, HUNGER, INCREASE_DAMAGE, INVISIBILITY, JUMP, NIGHT_VISION, POISON,
    REGENERATION, SLOW, SPEED, WEAKNESS, WITHER
}
