// Stand-in for Minecraft 1.6.4's EntityPlayerSP (net.minecraft.client.entity.EntityPlayerSP): the local player; closing its screen closes the window's screen.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    /** onUpdate: the forward and back keys give the move input, as the movement input does. */
    public void func_70071_h_() {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        field_70701_bs = (settings.field_74351_w.field_74513_e ? 1.0F : 0.0F) - (settings.field_74368_y.field_74513_e ? 1.0F : 0.0F);
        super.func_70071_h_();
    }

    /** isSneaking: while the sneak key is held, as the movement input has it. */
    public boolean func_70093_af() {
        return Minecraft.func_71410_x().field_71474_y.field_74311_E.field_74513_e;
    }

    /** closeScreen. */
    public void func_71053_j() {
        super.func_71053_j();
        Minecraft.func_71410_x().func_71373_a(null);
    }
}
