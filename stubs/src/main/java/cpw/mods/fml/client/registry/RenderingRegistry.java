// Stand-in for FML 1.6.4's RenderingRegistry: entity renderers go into RenderManager's renderer map.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer) {
        RenderManager.field_78727_a.addRenderer(entityClass, renderer);
    }
}
