/*
 * Defines a plow trailer entity that takes no passengers and, while pulled by a vehicle, works
 * three ground spots on each vehicle update: one offset to each side of its facing and one at its
 * own position. At each spot it calls func_94571_i on crop blocks and func_94575_c on dirt or
 * grass directly beneath, and it makes block changes only when field_70170_p.field_72995_K is
 * false. With a powered puller this happens only while isCapabilityActive1() is true. The client
 * info panel shows that state together with the key bound to ClientProxy.CAPA1.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.common.CommonEvents;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockGrass;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class EntityPlowerTrailer extends EntityTrailer
{

    public EntityPlowerTrailer(World worldObjIn)
    {
        super(worldObjIn);
        func_70105_a(1, 0.75F);
    }

    public boolean canBeColored()
    {
        return true;
    }

    @Override
    protected boolean canFitPassenger(Entity passenger)
    {
        return false;
    }

    @Override
    public boolean func_130002_c(EntityPlayer player)
    {
        // Returns true whenever func_70093_af is false, even if none of the attach conditions
        // held, and false otherwise. The attach steps match the harvester trailer's.
        if (!player.func_70093_af())
        {
            // Attach trailer if it isn't
            if (!field_70170_p.field_72995_K && getPullingEntity() == null && field_70154_o == null && NGVehicles.canInteract((EntityPlayerMP) player, this))
            {
                setPullingEntity(player);
                player.func_70096_w().func_75692_b(CommonEvents.TRAILER, field_70157_k);
                NGVehicles.getInstance().getNetwork().sendTo(new MessageAttachTrailer(getUid()), (EntityPlayerMP) player);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onUpdateVehicle()
    {
        super.onUpdateVehicle();
        // Plowing requires an EntityVehicle puller, so a player pulling the trailer never plows. A
        // non-powered vehicle always plows, and a powered one plows only with capability 1 active.
        if (getPullingEntity() instanceof EntityVehicle && (!(getPullingEntity() instanceof EntityPoweredVehicle) || ((EntityPoweredVehicle) getPullingEntity()).isCapabilityActive1()))
        {
            // The side offsets are the look vector scaled by 0.85. At pitch 0 the look vector's
            // horizontal length is 1, so each side spot lies 0.85 from the trailer's position.
            double scale = 0.85;
            Vec3 lookVec = func_70040_Z();
            lookVec.func_72442_b((float) Math.toRadians(90));
            lookVec = Vec3.func_72443_a(lookVec.field_72450_a * scale, lookVec.field_72448_b * scale, lookVec.field_72449_c * scale);
            plow(lookVec);

            // The middle spot uses a zero offset, so it is the trailer's own position.
            plow(Vec3.func_72443_a(0, 0, 0));

            // The look vector is fetched again rather than reused, because the first one was
            // passed through func_72442_b with +90° before being scaled.
            lookVec = func_70040_Z();
            lookVec.func_72442_b((float) Math.toRadians(-90));
            lookVec = Vec3.func_72443_a(lookVec.field_72450_a * scale, lookVec.field_72448_b * scale, lookVec.field_72449_c * scale);
            plow(lookVec);
        }
    }

    private void plow(Vec3 vec)
    {
        if (field_70170_p.field_72995_K)
        {
            return;
        }
        // Only the x and z of the offset are used; y is always the previous-tick y plus 0.25.
        // Example: x 10.4 with offset -0.85 gives 9.55, floored to 9; y 64.0 becomes 64.25,
        // floored to 64, and the block checked below is at 63.
        Vec3 pos = Vec3.func_72443_a(field_70169_q + vec.field_72450_a, field_70167_r + 0.25D, field_70166_s + vec.field_72449_c);
        Block block = Block.field_71973_m[field_70170_p.func_72798_a(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c))];
        Block blockBelow = Block.field_71973_m[field_70170_p.func_72798_a(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b) - 1, MathHelper.func_76128_c(pos.field_72449_c))];
        // A crop block at the spot itself is handled first, independently of the ground check
        // below.
        if (block != null && block instanceof BlockCrops)
        {
            field_70170_p.func_94571_i(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c));
        }
        // The ground below qualifies only if it is dirt or grass. Farmland is excluded, so ground
        // that is already farmland is left untouched.
        if (blockBelow != null && (blockBelow instanceof BlockDirt || blockBelow instanceof BlockGrass || blockBelow instanceof BlockFarmland) && !(blockBelow instanceof BlockFarmland))
        {
            field_70170_p.func_94575_c(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b) - 1, MathHelper.func_76128_c(pos.field_72449_c), Block.field_72050_aA.field_71990_ca);
        }
    }

    @Override
    public void addInformationOnClient(List<VehicleCategory> infos)
    {
        // Health is shown as health / max health × 100 with a "%" sign, for example 15 of 20 gives
        // "75.0%". The second entry shows the stop text while capability 1 is active and the start
        // text otherwise, each with the CAPA1 key name, or "?" when its key code is 0 or below.
        infos.add(new VehicleCategory(I18n.func_135053_a(this.func_70023_ak()), new VehicleInfo(new ResourceLocation("ngvehicles", "textures/gui/icons/wrench.png"), this.getHealth() / this.getMaxHealth() * 100.0F + "%"), new VehicleInfo(((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive1() ? I18n.func_135052_a("plower.stopPlowing", new Object[]
        {
        ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"
        }
                ) : I18n.func_135052_a("plower.startPlowing", new Object[]
                        {
                                ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"
                        }
                ))));
    }

    @Override
    public double getHitchOffset()
    {
        // The hitch offset sits further back than the harvester trailer's -17.
        return -18.700000000000003d;
    }

    @Override
    public Vec3 func_70040_Z()
    {
        // Same look-vector computation as the harvester trailer. It is used here to place the side
        // plow spots.
        float yaw = field_70177_z;
        float pitch = field_70125_A;
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float vertical = MathHelper.func_76126_a(-pitch * 0.017453292F);

        return Vec3.func_72443_a(sinYaw * horizontal, vertical, cosYaw * horizontal);
    }

    @Override
    public ResourceLocation getBodyModel()
    {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/plower/plower.obj");
    }

    @Override
    public ResourceLocation getBodyTexture()
    {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/plower/plower.png");
    }

    @Override
    public ResourceLocation getWheelModel()
    {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/plower/plower_wheel.obj");
    }

    @Override
    public ResourceLocation getWheelTexture()
    {
        return new ResourceLocation("ngvehicles",
                "models/vehicles/trailers/plower/plower.png");
    }

}
