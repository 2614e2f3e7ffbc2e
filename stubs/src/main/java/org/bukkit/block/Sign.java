// Stand-in for the game server API, not the real server: only what the plugin calls (see README).
package org.bukkit.block;

/** Lines are written straight to the block, so no update() is needed. */
public class Sign extends BlockState {
    Sign(Block block) {
        super(block);
    }

    public String getLine(int index) {
        return block.lines[index];
    }

    public void setLine(int index, String line) {
        block.lines[index] = line;
    }
}
