/*
 * Renderer whose draw method is empty and whose texture lookup returns null, so any entity it is
 * bound to produces no output.
 */
package fr.zenvotec.ngvehicles.client.render.vehicles;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/*
 * Seats are invisible; nothing is rendered for them.
 */
public class RenderSeat extends Render
{
    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {

    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }
}
