// Stand-in for Minecraft 1.6.4's PlayerCapabilities (net.minecraft.entity.player.PlayerCapabilities): the player's game-mode flags.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** isCreativeMode */
    public boolean field_75098_d;
}
