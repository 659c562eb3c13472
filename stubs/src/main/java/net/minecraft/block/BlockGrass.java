// Stand-in for Minecraft 1.6.4's BlockGrass (net.minecraft.block.BlockGrass): a plain grass block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockGrass extends Block {
    protected BlockGrass(int id) {
        super(id, Material.grass);
    }
}
