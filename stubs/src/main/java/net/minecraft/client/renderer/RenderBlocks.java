package net.minecraft.client.renderer;


public class RenderBlocks {
}
