// Stand-in for FML 1.6.4's ClientRegistry: tile entity renderers go into TileEntityRenderer's renderer map.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer renderer) {
        TileEntityRenderer.field_76963_a.addRenderer(tileEntityClass, renderer);
    }
}
