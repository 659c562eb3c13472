// Stand-in for Minecraft 1.6.4's BlockFarmland (net.minecraft.block.BlockFarmland): tilled soil that crops are planted on.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFarmland extends Block {
    protected BlockFarmland(int id) {
        super(id, Material.ground);
    }
}
