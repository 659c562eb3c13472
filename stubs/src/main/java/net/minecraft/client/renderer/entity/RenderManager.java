// Stand-in for Minecraft 1.6.4's RenderManager (net.minecraft.client.renderer.entity.RenderManager): the entity-class-to-renderer map and the camera the renderers read.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();

    /** entityRenderMap: filled by RenderingRegistry (and addRenderer). */
    public Map<Class<? extends Entity>, Render> field_78729_o = new HashMap<Class<? extends Entity>, Render>();
    /** playerViewY: the camera's yaw. */
    public float field_78735_i;

    public RenderManager() {
        addRenderer(EntityItem.class, new RenderItem());
    }

    public void addRenderer(Class<? extends Entity> entityClass, Render render) {
        field_78729_o.put(entityClass, render);
        render.func_76976_a(this);
    }

    /** getEntityClassRenderObject: the renderer of the class or of its nearest superclass that has one. */
    public Render func_78715_a(Class<?> entityClass) {
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Render render = field_78729_o.get(c);
            if (render != null) {
                return render;
            }
        }
        return null;
    }

    /**
     * renderEntityWithPosYaw: draws the entity at the camera-relative position with its renderer, if it has
     * one. A living entity is drawn only if RenderLivingEvent.Pre, which its renderer posts, is not cancelled.
     */
    public void func_78719_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof EntityLivingBase && MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre((EntityLivingBase) entity))) {
            return;
        }
        Render render = func_78715_a(entity.getClass());
        if (render != null) {
            render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        }
    }
}
