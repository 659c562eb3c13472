/*
 * Draws a combat helicopter entity. The body and any loaded missiles are skipped only when the
 * local player rides it, directly or through a seat, and the view setting is 0. Both propellers
 * are always drawn, spun by the blade angle interpolated between ticks. Each part goes through
 * renderDamagedPart with the sprayer-chosen skin. Every transform is wrapped in its own matrix
 * push and pop so parts do not inherit each other's offsets.
 */
package fr.zenvotec.ngvehicles.client.render.vehicles;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderVehicle;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntitySeatable;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemSkinSprayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderCombatHelicopter extends AbstractRenderVehicle
{
    ClientProxy proxy = (ClientProxy) NGVehicles.proxy;

    ResourceLocation topPropeller = new ResourceLocation("ngvehicles", "models/vehicles/helicopter/propeller_top.obj");
    ResourceLocation rearPropeller = new ResourceLocation("ngvehicles", "models/vehicles/helicopter/propeller_rear.obj");

    /**
     * Shared by all instances and created once when the class loads, from the client singleton; it
     * draws the missile item stacks.
     */
    private static final ItemRenderer itemRenderer = new ItemRenderer(Minecraft.func_71410_x());

    @Override
    public void render(EntityVehicle entity, float partialTicks)
    {
        this.render((EntityCombatHelicopter) entity, partialTicks);
    }

    /**
     * True when the player's ridden entity is the helicopter itself or a seat whose owner is that
     * helicopter; any other mount, or none, gives false.
     */
    private boolean playerIsRiding(EntityCombatHelicopter heli, EntityPlayer player)
    {
        // Player riding directly
        if (player.field_70154_o == heli)
        {
            return true;
        }

        // Player riding a linked seat
        if (player.field_70154_o instanceof EntitySeat)
        {
            EntitySeat entitySeat = (EntitySeat) player.field_70154_o;
            EntitySeatable owner = entitySeat.getOwner();

            return owner == heli;
        }

        return false;
    }

    public void render(EntityCombatHelicopter heli, float partialTicks)
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        ResourceLocation skin = ItemSkinSprayer.Skins.getFinalTexture(heli);

        // The body and missiles are hidden only when both hold: the player rides this helicopter
        // and the view setting equals 0.
        if (!playerIsRiding(heli, minecraft.field_71439_g) || minecraft.field_71474_y.field_74320_O != 0)
        {
        	GL11.glPushMatrix();
            GL11.glRotatef(180f, 0f, 1f, 0f);
            GL11.glTranslatef(-0.5f, 0.3f, 0.0f);
            this.renderDamagedPart(heli, heli.getBodyModel(), skin);
	        ItemStack[] missilesRender = heli.getMissilesRender();
            if (itemRenderer != null)
            {
                for (int i = 0; i < missilesRender.length; i++)
                {
                    ItemStack itemStack = missilesRender[i];
                    if (itemStack != null)
                    {
                        GL11.glPushMatrix();
                        // Slots 0 and 1 start from -1.65 and higher slots from -0.15; null slots
                        // are skipped, and the other slots stay where they are.
                        float baseOffset = i/2 == 0 ? -1.65F : -0.15F;
                        GL11.glTranslatef(baseOffset + 0.5F * i % 2, 0.5F, 1F);
                        GL11.glRotatef(-90F, 1, 0, 0);
                        GL11.glScalef(0.33F, 0.33F, 0.33F);
                        itemRenderer.func_78443_a(null, itemStack, 0);
                        GL11.glPopMatrix();
                    }
                }
            }
	        GL11.glPopMatrix();
        }
        
        GL11.glPushMatrix();
        GL11.glTranslatef(0.5f, 0.0f, -0.625f);
        // Interpolated angle: for example, prev 10, current 30 and partialTicks 0.5 give 20
        // degrees.
        float bladeRotation = heli.prevBladeRotation + (heli.bladeRotation - heli.prevBladeRotation) * partialTicks;
        GL11.glRotatef(bladeRotation, 0f, 1f, 0f);
        GL11.glScaled(1.15, 1.15, 1.15);
        this.renderDamagedPart(heli, topPropeller, skin);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslated(0.28, 1.8, -3.875);
        GL11.glRotated(180, 0, 1, 0);

        // The rear rotor reuses the same angle negated, turning about x after the 180 degree flip.
        GL11.glRotatef(-bladeRotation, 1f, 0f, 0f);
        this.renderDamagedPart(heli, rearPropeller, skin);
        GL11.glPopMatrix();
    }
}
