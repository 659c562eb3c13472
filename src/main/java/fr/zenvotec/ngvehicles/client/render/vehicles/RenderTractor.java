/*
 * Draws a tractor body, then the trailer its type selects: harvester and fertilizer OBJ models
 * registered with the client proxy on first use, or a GeckoLib snow harvester model. Particles are
 * spawned from the render pass. A per-tractor map of the last drawn tick lets them fire once per
 * tick value even when several frames share a tick. Fertilizer mist needs its capability flag and
 * a tick divisible by 8. Exhaust smoke needs a passenger, a position not at the origin and a tick
 * divisible by 12.
 */
package fr.zenvotec.ngvehicles.client.render.vehicles;

import fr.zenvotec.ngupgrades.client.model.GenericGeckoEntityModel;
import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderVehicle;
import fr.zenvotec.ngvehicles.client.render.fx.EntityFertilizerSuspendFX;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemSkinSprayer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.animation.GeoSimpleAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoSimpleRenderer;

public class RenderTractor extends AbstractRenderVehicle
{
    /**
     * Read as the current tick for the wheel spin and particle timing; nothing in this class
     * changes it.
     */
    public static int tick;
    ClientProxy proxy = (ClientProxy) NGVehicles.proxy;
    /** The tick each tractor was last drawn on: particles spawn on the first frame of a tick only. */
    private final Map<EntityTractor, Integer> drawnTicks = new WeakHashMap<EntityTractor, Integer>();

    /**
     * One renderer and one animatable are shared by every tractor drawn with the snow harvester
     * trailer.
     */
    private final GeoSimpleRenderer<GeoSimpleAnimatable> snowHarvesterTrailerRender = new GeoSimpleRenderer<>(new GeoSimpleAnimatable(), new GenericGeckoEntityModel("ngvehicles", "snowHarvesterTrailer"));

    @Override
    public void render(EntityVehicle entity, float partialTicks)
    {
        this.render((EntityTractor) entity, partialTicks);
    }

    public void render(EntityTractor entity, float partialTicks)
    {
        // put returns the tick stored for this tractor before. That value differs from tick, or is
        // null on the first draw, only on the first frame of a new tick. With tick 40, the first
        // frame stores 40 and gets 39 or null back, so the flag is true; later frames of tick 40
        // get 40 back, so it is false.
        boolean firstFrameOfTick = !Integer.valueOf(tick).equals(this.drawnTicks.put(entity, tick));
        if(!this.proxy.hasModel(entity.getBodyModel())) this.proxy.registerModel(entity.getBodyModel());

        GL11.glPushMatrix();
        GL11.glRotatef(180f, 0f, 1f, 0f);
        GL11.glTranslatef(-0.5f, 0.3f, 0.0f);
        this.renderDamagedPart(entity, entity.getBodyModel(), ItemSkinSprayer.Skins.getFinalTexture(entity));
        GL11.glPopMatrix();

        // NORMAL draws no trailer and goes straight to the smoke check.
        if(entity.getTractorType() != EntityTractor.EnumTractor.NORMAL)
        {
            TextureManager textures = Minecraft.func_71410_x().func_110434_K();

            switch (entity.getTractorType())
            {
                case HARVESTER:
                    // Locations are rebuilt each frame, but each model is registered only when the
                    // proxy lacks it.
                    ResourceLocation harvesterWheel = new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester_wheel.obj");
                    if (!this.proxy.hasModel(harvesterWheel)) this.proxy.registerModel(harvesterWheel);

                    ResourceLocation harvesterAttached = new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester_attached.obj");
                    if (!this.proxy.hasModel(harvesterAttached)) this.proxy.registerModel(harvesterAttached);

                    ResourceLocation harvesterBase = new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester.obj");
                    if (!this.proxy.hasModel(harvesterBase)) this.proxy.registerModel(harvesterBase);

                    GlStateManagerHelper.pushMatrix();
                    GlStateManagerHelper.translate(2.15, 0.35, 0.0);
                    GlStateManagerHelper.rotate(180f, 0f, 1f, 0f);

                    // The attached part draws with this bound texture, while the base receives the
                    // same texture through renderDamagedPart.
                    textures.func_110577_a(new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester.png"));
                    this.proxy.getModel(harvesterAttached).renderAll();

                    this.renderDamagedPart(entity, this.proxy.getModel(harvesterBase), new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester.png"));

                    // A nested matrix keeps the wheel's flip, offset and spin from reaching the
                    // outer trailer transform.
                    GlStateManagerHelper.pushMatrix();
                    GlStateManagerHelper.rotate(180f, 0f, 1f, 0f);
                    GlStateManagerHelper.translate(1f, 0f, 0f);
                    // Spins only while the capability is active: tick 10 and partialTicks 0.5 give
                    // (10 + 1) * 3 = 33 degrees about z.
                    if (entity.isCapabilityActive1()) GlStateManagerHelper.rotate((tick + partialTicks * 2f) * 3f, 0f, 0f, 1f);

                    this.proxy.getModel(harvesterWheel).renderAll();
                    GlStateManagerHelper.popMatrix();

                    GlStateManagerHelper.popMatrix();
                    break;

                case FERTILIZER:

                    ResourceLocation fertilizerAttached = new ResourceLocation("ngvehicles", "models/vehicles/trailers/fertilizer/fertilizer_attached.obj");
                    if (!this.proxy.hasModel(fertilizerAttached)) this.proxy.registerModel(fertilizerAttached);

                    ResourceLocation fertilizer = new ResourceLocation("ngvehicles", "models/vehicles/trailers/fertilizer/fertilizer.obj");
                    if (!this.proxy.hasModel(fertilizer)) this.proxy.registerModel(fertilizer);

                    GlStateManagerHelper.pushMatrix();
                    GlStateManagerHelper.translate(-1.375, 0.35, 0.0);
                    GlStateManagerHelper.rotate(180f, 0f, 1f, 0f);

                    textures.func_110577_a(new ResourceLocation("ngvehicles", "models/vehicles/trailers/fertilizer/fertilizer.png"));
                    this.proxy.getModel(fertilizerAttached).renderAll();
                    this.renderDamagedPart(entity, this.proxy.getModel(fertilizer), new ResourceLocation("ngvehicles", "models/vehicles/trailers/fertilizer/fertilizer.png"));

                    // Particles burst only on the first frame of a tick divisible by 8. Each burst
                    // spawns 20 particles along x, from 1.5 down to -1.35 in 0.15 steps, before
                    // rotation.
                    if (entity.isCapabilityActive1() && RenderTractor.tick%8 == 0 && firstFrameOfTick) {
                        for(int i = 0; i < 20; i++)
                        {
                            Vec3 vec3 = Vec3.func_72443_a(1.5 - i*0.15, 0.25, -2.25);
                            // Turns the offset by the negated yaw in radians so the spray line
                            // follows the tractor's heading.
                            vec3.func_72442_b(-entity.getModifiedRotationYaw() * 0.017453292F);

                            Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityFertilizerSuspendFX( Minecraft.func_71410_x().field_71441_e,
                                entity.field_70165_t + vec3.field_72450_a, entity.field_70163_u + vec3.field_72448_b, entity.field_70161_v + vec3.field_72449_c));
                        }
                    }

                    GlStateManagerHelper.popMatrix();
                    break;

                case SNOW_HARVESTER:
                    GlStateManagerHelper.pushMatrix();
                    GlStateManagerHelper.translate(2.65, -0.2, 0.0);
                    GlStateManagerHelper.rotate(-90f, 0f, 1f, 0f);
                    // Placed 2.65 along x and 0.2 down, then turned -90 degrees about y before the
                    // GeckoLib draw.
                    this.snowHarvesterTrailerRender.doRender(partialTicks);
                    GlStateManagerHelper.popMatrix();
                    break;
            }
        }

        // A tractor sitting exactly at 0, 0, 0 never smokes, even with a passenger.
        if((entity.field_70165_t != 0 || entity.field_70163_u != 0 || entity.field_70161_v != 0) && entity.hasPassenger())
        {
            // Returning here ends the whole method, so any step added below this point would run
            // only on the first frame of every 12th tick value.
            if(tick%12 != 0 || !firstFrameOfTick) return;

            Vec3 vec3 = Vec3.func_72443_a(0.3, 1.8, 1.45);
            // The exhaust offset turns with the tractor the same way as the spray offsets.
            vec3.func_72442_b(-entity.getModifiedRotationYaw() * 0.017453292F);

            // The smoke drifts opposite the tractor's x and z motion with no vertical speed.
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntitySmokeFX( Minecraft.func_71410_x().field_71441_e,
                entity.field_70165_t + vec3.field_72450_a, entity.field_70163_u + vec3.field_72448_b, entity.field_70161_v + vec3.field_72449_c,
                -entity.field_70159_w, 0d, -entity.field_70179_y));
        }
    }
}
