package net.minecraft.block;


public class BlockGrass extends Block {
}
