// Stand-in for Minecraft 1.6.4's BlockDirt (net.minecraft.block.BlockDirt): a plain dirt block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDirt extends Block {
    protected BlockDirt(int id) {
        super(id, Material.ground);
    }
}
