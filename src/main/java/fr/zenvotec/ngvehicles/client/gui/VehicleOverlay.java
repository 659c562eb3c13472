/*
 * Runs on every post-overlay event and draws only for the whole-overlay pass, and only when the
 * ridden entity is an EntityVehicle. The category list is rebuilt from the vehicle on each call,
 * so nothing is kept between frames. Text is stacked top-left in 10-pixel rows.
 */
package fr.zenvotec.ngvehicles.client.gui;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import java.util.ArrayList;
import java.util.List;

import net.ilexiconn.nationsgui.forge.client.gui.modern.ModernGui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * The rider's HUD: the categories the ridden vehicle builds in addInformationOnClient (a tractor
 * adds the trailer it pulls), each name and then its lines, a line's icon before its text.
 */
public class VehicleOverlay {

    @ForgeSubscribe
    public void displayVehicleOverlay(RenderGameOverlayEvent.Post event) {
        // The post event fires once per overlay element, so without this check the text would be
        // drawn once for each element.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return;
        final Entity ridingEntity = Minecraft.func_71410_x().field_71439_g.field_70154_o;
        if (!(ridingEntity instanceof EntityVehicle)) return;
        final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        final List<EntityVehicle.VehicleCategory> categories = new ArrayList<EntityVehicle.VehicleCategory>();
        ((EntityVehicle) ridingEntity).addInformationOnClient(categories);

        // For example, with one category holding two lines, the name sits at y 5, the lines at 15
        // and 25, and a following category name at 39.
        int y = 5;
        for (EntityVehicle.VehicleCategory category : categories) {
            fontRenderer.func_78261_a(category.getName(), 5, y, 0xFFFF55);
            y += 10;
            for (EntityVehicle.VehicleInfo info : category.getInfos()) {
                int x = 5;
                if (info.getIcon() != null) {
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(info.getIcon());
                    // The whole texture is drawn as an 8 by 8 square, and x moves on by 10 so the
                    // text starts 2 pixels after the icon.
                    ModernGui.drawModalRectWithCustomSizedTexture(x, y, 0, 0, 8, 8, 8, 8, false);
                    x += 10;
                }
                fontRenderer.func_78261_a(info.getText(), x, y, 0xFFFFFF);
                y += 10;
            }
            y += 4;
        }
    }
}
