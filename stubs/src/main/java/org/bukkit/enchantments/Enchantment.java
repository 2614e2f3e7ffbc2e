// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_DAMAGE(5), ARROW_FIRE(1), ARROW_INFINITE(1), DAMAGE_ALL(5), DAMAGE_UNDEAD(5), DURABILITY(3), FIRE_ASPECT(2),
    KNOCKBACK(2), PROTECTION_ENVIRONMENTAL(4), PROTECTION_FALL(4), PROTECTION_FIRE(4), PROTECTION_PROJECTILE(4), THORNS(3);

    private final int maxLevel;

    Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
