package net.minecraft.block;

import net.minecraft.world.World;

public class BlockCrops extends Block {
    public void func_72272_c_(World p0, int p1, int p2, int p3) {}
}
