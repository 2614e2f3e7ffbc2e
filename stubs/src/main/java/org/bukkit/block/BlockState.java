// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
    protected final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    public Material getType() {
        return block.getType();
    }
}
