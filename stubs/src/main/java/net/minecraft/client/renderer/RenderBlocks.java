// Stand-in for Minecraft 1.6.4's RenderBlocks (net.minecraft.client.renderer.RenderBlocks): only handed to item renderers; it draws no blocks.
package net.minecraft.client.renderer;

public class RenderBlocks {
}
