package net.minecraft.block;


public class BlockDirt extends Block {
}
