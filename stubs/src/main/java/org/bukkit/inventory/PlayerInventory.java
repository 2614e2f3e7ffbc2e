// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** 36 slots (0 to 8 the hotbar) and four armour slots; clear() leaves the armour. */
public class PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet. */
    private final ItemStack[] armor = new ItemStack[4];
    private int heldSlot;

    public PlayerInventory(HumanEntity owner) {
        super(36, owner.getName() + "'s inventory");
    }

    public ItemStack getHelmet() {
        return armor[3];
    }

    public ItemStack getChestplate() {
        return armor[2];
    }

    public ItemStack getLeggings() {
        return armor[1];
    }

    public ItemStack getBoots() {
        return armor[0];
    }

    public void setHelmet(ItemStack item) {
        armor[3] = item == null ? null : item.clone();
    }

    public void setChestplate(ItemStack item) {
        armor[2] = item == null ? null : item.clone();
    }

    public void setLeggings(ItemStack item) {
        armor[1] = item == null ? null : item.clone();
    }

    public void setBoots(ItemStack item) {
        armor[0] = item == null ? null : item.clone();
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    /** null takes all four pieces off. */
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            armor[i] = items == null || items[i] == null ? null : items[i].clone();
        }
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Held slot must be a hotbar slot, 0 to 8");
        }
        heldSlot = slot;
    }

    public ItemStack getItemInHand() {
        return getItem(heldSlot);
    }
}
