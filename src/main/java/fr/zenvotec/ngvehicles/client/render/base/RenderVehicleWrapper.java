package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntitySeatable;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.PartProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;

/**
 * Base wrapper. It applies the body transforms from VehicleProperties and then delegates drawing
 * to AbstractRenderVehicle. Subclasses replace the transform sequence.
 */
public class RenderVehicleWrapper {
    /** The Renderer */
    protected final AbstractRenderVehicle renderVehicle;

    public RenderVehicleWrapper(AbstractRenderVehicle renderVehicle) {
        this.renderVehicle = renderVehicle;
    }

    /**
     * Gives the AbstractRenderVehicle of this object
     * @return renderVehicle, the AbstractRenderVehicle object bound with this object
     */
    public AbstractRenderVehicle getRenderVehicle() {
        return renderVehicle;
    }


    /**
     * The main render method
     * Applies the body transformations and calls the render method of AbstractRenderVehicle
     * @param entityIn  render for this entity
     * @param partialTicks buffer
     **/
    public void render(Entity entityIn, float partialTicks) {
        // Anything that is not an EntityVehicle draws nothing.
        if(entityIn instanceof EntityVehicle) {
            EntityVehicle entity = (EntityVehicle) entityIn;
            if(entity.field_70128_L) {
                return;
            }

            GlStateManagerHelper.pushMatrix();
            VehicleProperties properties = entity.getProperties();

            //Body rotations
            PartProperties bodyPosition = properties.getBodyPosition();
            GlStateManagerHelper.rotate((float) bodyPosition.getRotX(), 1.0F, 0.0F, 0.0F);
            GlStateManagerHelper.rotate((float) bodyPosition.getRotY(), 0.0F, 1.0F, 0.0F);
            GlStateManagerHelper.rotate((float) bodyPosition.getRotZ(), 0.0F, 0.0F, 1.0F);

            //Towbars
            if(entity.canTowTrailer()) {
                GlStateManagerHelper.pushMatrix();
                Vec3 towBarOffset = properties.getTowBarPosition();
                // The tow bar offset is in 1/16 units, with a +0.5 Y lift and Z negated. It is
                // drawn before the body scale, so that scale does not affect it.
                GlStateManagerHelper.translate(towBarOffset.field_72450_a * 0.0625, towBarOffset.field_72448_b * 0.0625 + 0.5, -towBarOffset.field_72449_c * 0.0625);
                Minecraft.func_71410_x().field_71446_o.func_110577_a(entity.towBarTexture);
                if(((ClientProxy) NGVehicles.proxy).hasModel(entity.towBarModel)) {
                    ((ClientProxy) NGVehicles.proxy).getModel(entity.towBarModel).renderAll();
                }

                GlStateManagerHelper.popMatrix();
            }

            GlStateManagerHelper.translate(bodyPosition.getX(), bodyPosition.getY(), bodyPosition.getZ());
            GlStateManagerHelper.translate(0, 0.5, 0);
            GlStateManagerHelper.translate(0, -0.5, 0);

            GlStateManagerHelper.scale(bodyPosition.getScale(), bodyPosition.getScale(), bodyPosition.getScale());
            GlStateManagerHelper.translate(0, 0.5, 0);
            // Combined lift: for example, axle 8 plus wheel 8 gives 0.5 + 0.5 + 0.5 = 1.5 in
            // scaled units.
            GlStateManagerHelper.translate(0, properties.getAxleOffset() * 0.0625F, 0);
            GlStateManagerHelper.translate(0, properties.getWheelOffset() * 0.0625F, 0);
            renderVehicle.render(entity, partialTicks);
            GlStateManagerHelper.popMatrix();
        }
    }



    /**
     * Apply the pre rotation.
     * Does nothing by default
     * @param entity  render for this entity
     * @param partialTicks buffer
     **/
    public void applyPreRotations(Entity entity, float partialTicks) { }


    /**
     * Render a specific part with the texture
     **/
    protected void renderPart(PartProperties position, ResourceLocation res) {
        // A null position draws nothing and pushes nothing.
        if(position == null) {
            return;
        }

        GlStateManagerHelper.pushMatrix();
        // Because of the shift down 0.5, the scale and the shift back up, the scale pivots 0.5
        // below the part position: a point v maps to s*(v+0.5)-0.5. Rotations act on the unscaled
        // model first.
        GlStateManagerHelper.translate(position.getX() * 0.0625, position.getY() * 0.0625, position.getZ() * 0.0625);
        GlStateManagerHelper.translate(0, -0.5, 0);
        GlStateManagerHelper.scale(position.getScale(), position.getScale(), position.getScale());
        GlStateManagerHelper.translate(0, 0.5, 0);
        GlStateManagerHelper.rotate((float) position.getRotX(), 1.0F, 0.0F, 0.0F);
        GlStateManagerHelper.rotate((float) position.getRotY(), 0.0F, 1.0F, 0.0F);
        GlStateManagerHelper.rotate((float) position.getRotZ(), 0.0F, 0.0F, 1.0F);
        // The same ResourceLocation serves as both texture and model key. The texture is bound
        // even when no model matches.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(res);
        if(((ClientProxy) NGVehicles.proxy).hasModel(res)) {
            ((ClientProxy) NGVehicles.proxy).getModel(res).renderAll();
        }

        GlStateManagerHelper.popMatrix();
    }

    /**
     * Draw the Entity riding the EntityVehicle
     * @param entity vehicle ride by a entity
     * @param partialTicks buffer
     **/
    public void drawRidingEntity(Entity entity, float partialTicks) {
        // Only a vehicle with a non-null field_70153_n is drawn. This code relies on every
        // EntityVehicle being an EntitySeatable, otherwise the cast throws ClassCastException.
        if (entity.field_70153_n != null && entity instanceof EntityVehicle) {
            float yaw = calcRot(((EntitySeatable) entity).getRotYaw(), entity.field_70126_B, partialTicks);
            float pitch = ((EntitySeatable) entity).calcRotPitch(partialTicks);
            float roll = calcRot(((EntitySeatable) entity).getRotRoll(), ((EntitySeatable) entity).prevRotationRoll, partialTicks);

            // setCancelRender(false) holds only for this draw and is set back to true afterwards.
            // An exception in between would leave it false.
            ClientProxy.setCancelRender(false);
            GlStateManagerHelper.pushMatrix();
            // A rider equal to field_71439_g gets no offset, and any other rider is lowered by
            // 1.75.
            float offsetY = entity.field_70153_n == Minecraft.func_71410_x().field_71439_g ?
                    0F : -1.75F;

            // The per-vehicle entity rotation from properties is added to yaw, pitch and roll,
            // with width and height fixed at 1.
            renderEntitySimple((EntityVehicle) entity, entity.field_70153_n, partialTicks,
                    yaw + ((EntityVehicle) entity).getProperties().getEntityRotation().field_72450_a, pitch + ((EntityVehicle) entity).getProperties().getEntityRotation().field_72448_b, roll + ((EntityVehicle) entity).getProperties().getEntityRotation().field_72449_c,
                    1F, 1F, 0.0F, offsetY, 0.0F);

            GlStateManagerHelper.popMatrix();
            ClientProxy.setCancelRender(true);
        }
    }

    /**
     * Draw the model of the entity
     *
     * @param vehicle - entity to render the model on it
     * @param entity - model to render
     * @param partialTicks - buffer
     * @param yaw - contains the yaw + offsets angle
     * @param pitch - contains the pitch angle
     * @param roll - contains the roll angle
     * @param width - sets the width for the model
     * @param height - sets the height for the model
     * @param offsetX - offset X of the entity
     * @param offsetY - offset Y of the entity
     * @param offsetZ - offset Z of the entity
     */
    protected void renderEntitySimple(EntityVehicle vehicle, Entity entity, float partialTicks, double yaw, double pitch, double roll, float width, float height, float offsetX, float offsetY, float offsetZ) {
        if (entity != null) {
            // Riders are matched by field_70157_k, not by reference.
            boolean isClientPlayer = Minecraft.func_71410_x().field_71439_g.field_70157_k == entity.field_70157_k;
            // Effectively, this draws every rider except the client player when getPersonView() is
            // 0.
            if (!isClientPlayer || (ClientProxy.getPersonView() != 0 && isClientPlayer)) {
                GL11.glPushMatrix();
                //On the first tick, the last tick position is set to the current position
                if (entity.field_70173_aa == 0) {
                    entity.field_70142_S = entity.field_70165_t;
                    entity.field_70137_T = entity.field_70163_u;
                    entity.field_70136_U = entity.field_70161_v;
                }

                float additionalYaw = getAdditionalYaw(vehicle, partialTicks);


                int brightness = entity.func_70070_b(partialTicks);
                if (entity.func_70027_ad()) {
                    brightness = 15728880;
                }

                // The packed value is split into a low part and a high part. For example, 131073
                // gives blockLight=1 and skyLight=2. When func_70027_ad() is true, the fixed
                // constant above is used instead.
                int blockLight = brightness % 65536;
                int skyLight = brightness / 65536;
                OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, blockLight / 1.0F, skyLight / 1.0F);
                // Resets the colour to opaque white so an earlier tint does not carry into the
                // rider.
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

                Vec3 pos = vehicle.getProperties().getEntityPosition();

                double dx = pos.field_72450_a + offsetX;
                double dy = pos.field_72448_b + offsetY;
                double dz = pos.field_72449_c + offsetZ;

                // The translate to the seat, the rotations and scale, and the translate back make
                // them pivot at (dx, dy, dz). Rotating -yaw about -Y equals rotating +yaw about
                // +Y.
                GL11.glTranslated(dx, dy, dz);
                GL11.glRotated(-yaw, 0.0D, -1.0D, 0.0D);
                GL11.glRotated(pitch, 1.0D, 0.0D, 0.0D);
                GL11.glRotated(roll, 0.0D, 0D, 1.0D);
                GL11.glScaled(width, height, width);
                GL11.glTranslated(-dx, -dy, -dz);
                // field_70154_o is cleared only for non-living entities during the draw and is
                // restored right after it.
                Entity ridingEntity = entity.field_70154_o;
                if(!(entity instanceof EntityLivingBase)) {
                    entity.field_70154_o = null;
                }
                EntityLivingBase entityLiving = entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
                if (entityLiving != null) {
                    // The rider's four fields are overwritten with the vehicle yaw and are not
                    // restored afterwards.
                    entityLiving.field_70761_aq = additionalYaw;
                    entityLiving.field_70760_ar = additionalYaw;
                    entityLiving.field_70759_as = additionalYaw;
                    entityLiving.field_70758_at = additionalYaw;
                }
                RenderManager.field_78727_a.func_78719_a(entity, dx, dy, dz, additionalYaw, partialTicks);
                entity.field_70154_o = ridingEntity;
                GL11.glPopMatrix();
            }
        }
    }

    /**
     * Gets the value of the additional yaw of the vehicle
     * @param vehicle The vehicle you want to get the additional yaw
     * @param partialTicks The partial ticks
     * @return the interpolated yaw of the vehicle
     */
    public float getAdditionalYaw(EntityVehicle vehicle, float partialTicks) {
        // Linear blend from field_70126_B to field_70177_z, with no wrap handling.
        return vehicle.field_70126_B + (vehicle.field_70177_z - vehicle.field_70126_B) * partialTicks;
    }


    /**
     * The previous angle is shifted by 360 so the blend takes the short way. For example, with rot
     * -170 and prevRot 170, prevRot becomes -190, and partialTicks 0.5 gives -180 instead of 0.
     */
    protected static float calcRot(float rot, float prevRot, float partialTicks) {
        rot = MathHelper.func_76142_g(rot);
        prevRot = MathHelper.func_76142_g(prevRot);

        if (rot - prevRot < -180.0F) {
            prevRot -= 360.0F;
        } else if (prevRot - rot < -180.0F) {
            prevRot += 360.0F;
        }

        return prevRot + (rot - prevRot) * partialTicks;
    }

}
