/*
 * A tank trailer that a player can hitch by hand. When towed by a powered vehicle, it pumps water
 * from the blocks under three points behind it, or it empties water into a nearby feeder block.
 * Fluid type and quantity are kept in two data-watcher slots so both sides read them, and they are
 * saved to NBT under "type" and "quantity". Each vehicle update reads the tower's two capability
 * flags: flag 1 runs pumping and clears flag 2, flag 2 runs feeder filling and clears flag 1, and
 * each flag is switched off when its check fails. The client info panel shows the fill level and
 * the key that toggles each action.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.common.CommonEvents;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;
import fr.zenvotec.server.block.entity.FeederWaterBlockEntity;

import java.text.NumberFormat;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class EntityTankTrailer extends EntityTrailer {
	
	/**
	 * Data-watcher slot ids for the fluid ordinal and the stored amount; DataWatcher rejects an id
	 * that the superclasses already registered.
	 */
	public static final int FLUID_TYPE = 10, QUANTITY = 11;
	
	/**
	 * Capacity in units; setQuantity clamps to it and the info panel divides by it. It is a plain
	 * field, not a watcher slot, so it is neither synced nor written to NBT.
	 */
	public int maxQuantity = 1000;
	
	public EntityTankTrailer(World worldObjIn) {
		super(worldObjIn);
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		// These defaults make a fresh trailer empty with type NONE; the enum is stored by ordinal.
		this.field_70180_af.func_75682_a(FLUID_TYPE, Integer.valueOf(EnumFluidType.NONE.ordinal()));
        this.field_70180_af.func_75682_a(QUANTITY, Integer.valueOf(0));
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);

        // Each key is read only if present, so a compound without it keeps the watcher defaults;
        // quantity goes through setQuantity and is capped at maxQuantity.
        if(compound.func_74764_b("quantity"))
            setQuantity(compound.func_74762_e("quantity"));
        if(compound.func_74764_b("type"))
            setType(EnumFluidType.getFromOrdinal(compound.func_74762_e("type")));
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);

        compound.func_74768_a("quantity", getQuantity());
        compound.func_74768_a("type", getType().ordinal());
    }
    
    @Override
    public boolean func_130002_c(EntityPlayer player)
    {
        // A sneaking player gets false, so the interaction counts as not handled.
        if (player.func_70093_af()) {
        	return false;
        }

    	// Hitching happens only on the server, while nothing pulls the trailer, nothing rides it,
    	// and NGVehicles.canInteract allows it. The short-circuit means the cast to EntityPlayerMP
    	// is reached only on the server.
    	if (!this.field_70170_p.field_72995_K && this.getPullingEntity() == null
                && this.field_70154_o == null && NGVehicles.canInteract((EntityPlayerMP) player, this)) {
    		
    	    this.setPullingEntity(player);

    	    // The player's CommonEvents.TRAILER watcher slot gets this entity's id, and the
    	    // player's client is sent the uid through MessageAttachTrailer.
    	    player.func_70096_w().func_75692_b(CommonEvents.TRAILER, field_70157_k);
            NGVehicles.getInstance().getNetwork().sendTo(new MessageAttachTrailer(getUid()), (EntityPlayerMP) player);
        }
    	
    	// True is returned for any non-sneaking player, even when no hitch took place.
    	return true;
    }
    
    @Override
    public void onUpdateVehicle() {
    	super.onUpdateVehicle();

    	// Only a powered vehicle carries the capability flags; when a player tows the trailer,
    	// nothing is pumped or filled.
    	if (this.getPullingEntity() instanceof EntityPoweredVehicle) {
    		if (((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive1()) {
    			// Pumping turns flag 1 off once no sample point can take water, and flag 2 is
    			// cleared on every such tick so filling does not run alongside pumping.
    			if (!canPumpWater()) {
    				((EntityPoweredVehicle) this.getPullingEntity()).setCapability1(false);
    			}
    			((EntityPoweredVehicle) this.getPullingEntity()).setCapability2(false);

    			// Three sample points each add at most one unit per tick. At yaw 0 the look vector
    			// is (0,0,1); rotated by +90° it becomes (1,0,0), scaled it is (0.85,0,0), and
    			// shifted by vec1 it is (0.85,0,-2.5). The -90° side gives (-0.85,0,-2.5).
    			double scale = 0.85D;
    			Vec3 vec1 = Vec3.func_72443_a(0.0D, 0.0D, -2.5D);
    			// Rotating by minus the yaw in radians keeps vec1 opposite the look direction: yaw
    			// 90 gives (2.5,0,0) against a look of (-1,0,0).
    			vec1.func_72442_b(-this.field_70177_z * 0.017453292F);
    			Vec3 lookVec = this.func_70040_Z();
    			lookVec.func_72442_b((float) Math.toRadians(90.0));
    			lookVec = Vec3.func_72443_a(lookVec.field_72450_a * scale, lookVec.field_72448_b * scale, lookVec.field_72449_c * scale);

    			lookVec = lookVec.func_72441_c(vec1.field_72450_a, vec1.field_72448_b, vec1.field_72449_c);
    			pumpWater(lookVec, false);
    			// The middle point is vec1, (0, 0, -2.5) rotated by yaw.
    			pumpWater(vec1, false);

    			// A fresh look vector is taken because the previous one was already rotated and
    			// offset.
    			lookVec = this.func_70040_Z();
    			lookVec.func_72442_b((float) Math.toRadians(-90.0));
    			lookVec = Vec3.func_72443_a(lookVec.field_72450_a * scale, lookVec.field_72448_b * scale, lookVec.field_72449_c * scale);

    			lookVec = lookVec.func_72441_c(vec1.field_72450_a, vec1.field_72448_b, vec1.field_72449_c);
    			pumpWater(lookVec, false);
    		} else if (((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive2()) {
    			((EntityPoweredVehicle) this.getPullingEntity()).setCapability1(false);
    			// Filling clears flag 1 first, then clears its own flag once no feeder in range
    			// can accept water.
    			if (canFillWaterFeeder()) {
    				fillWaterFeeder();
    			} else {
    				((EntityPoweredVehicle) this.getPullingEntity()).setCapability2(false);
    			}
    		}
    	}
	}
    
    @Override
    public void addInformationOnClient(List<VehicleCategory> infos) {
    	VehicleCategory cat = new VehicleCategory(I18n.func_135053_a(func_70023_ak()));
        // The health ratio is a float times 100, concatenated with Java's default float text.
        cat.addInfo(new VehicleInfo(new ResourceLocation("ngvehicles","textures/gui/icons/wrench.png"), (this.getHealth()/this.getMaxHealth() * 100)+"%"));
        cat.addInfo(new VehicleInfo(I18n.func_135053_a("tank.type") + " : " + I18n.func_135053_a(getType().getUnlocalizedName())));
        cat.addInfo(new VehicleInfo(I18n.func_135053_a("tank.quantity") + " : " + getPercent() +"%"));
        if (canPumpWater() && this.getPullingEntity() instanceof EntityPoweredVehicle) {
        	// The pump hint appears only while pumping is possible; it names the bound key, or
        	// shows "?" when the key code is 0 or below.
        	cat.addInfo(new VehicleInfo(((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive1() ? I18n.func_135052_a("tank.stopPumpWater", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?") : I18n.func_135052_a("tank.startPumpWater", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?")));
        }
        if (canFillWaterFeeder() && this.getPullingEntity() instanceof EntityPoweredVehicle) {
        	cat.addInfo(new VehicleInfo(((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive2() ? I18n.func_135052_a("tank.stopFillWater", ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?") : I18n.func_135052_a("tank.startFillWater", ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?")));
        }
        infos.add(cat);
    }
    
    @SideOnly(value = Side.CLIENT)
    private String getPercent() {
    	// Uses the default locale with at most one decimal: 333 of 1000 shows as 33.3.
    	NumberFormat nf = NumberFormat.getInstance();
    	nf.setMaximumFractionDigits(1);
    	return nf.format((double) getQuantity() / (double) getMaxQuantity() * 100.0D);
    }
    
    public boolean canFillWaterFeeder() {
    	// Requires water and at least 2 units, the most that fillWaterFeeder moves at once.
    	if (getType() == EnumFluidType.WATER && getQuantity() >= 2) {
    		// Scans x and z from floor(pos-3) up to but not including floor(pos+3), and y from
    		// floor(posY-1) up to floor(posY+1): a 6×2×6 box. The first feeder found decides, so a
    		// full first feeder gives false even if another feeder in the box has room.
    		for (int x = MathHelper.func_76128_c(field_70165_t - 3); x < MathHelper.func_76128_c(field_70165_t + 3); x++) {
    			for (int y = MathHelper.func_76128_c(field_70163_u - 1); y < MathHelper.func_76128_c(field_70163_u + 1); y++) {
    				for (int z = MathHelper.func_76128_c(field_70161_v - 3); z < MathHelper.func_76128_c(field_70161_v + 3); z++) {
    					TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
    					if (tile != null && tile instanceof FeederWaterBlockEntity) {
    						FeederWaterBlockEntity feeder = (FeederWaterBlockEntity) tile;
    						return feeder.quantity < FeederWaterBlockEntity.MAX_QTE;
    					}
    				}
    			}
    		}
    	}
    	return false;
    }

    public void fillWaterFeeder() {
    	// Uses the same box and scan order as canFillWaterFeeder, so it reaches the same feeder.
    	// This method does not check the tank's own amount, and setQuantity has no lower bound, so
    	// the caller runs that check first.
    	for (int x = MathHelper.func_76128_c(field_70165_t - 3); x < MathHelper.func_76128_c(field_70165_t + 3); x++) {
			for (int y = MathHelper.func_76128_c(field_70163_u - 1); y < MathHelper.func_76128_c(field_70163_u + 1); y++) {
				for (int z = MathHelper.func_76128_c(field_70161_v - 3); z < MathHelper.func_76128_c(field_70161_v + 3); z++) {
					TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
					if (tile != null && tile instanceof FeederWaterBlockEntity) {
						FeederWaterBlockEntity feeder = (FeederWaterBlockEntity) tile;
						// Moves up to 2 units: a feeder at MAX_QTE - 1 takes 1, and the tank loses
						// exactly what the feeder gains.
						int added = Math.min(2, FeederWaterBlockEntity.MAX_QTE - feeder.quantity);
						addQuantity(-added);
						feeder.quantity += added;
						return;
					}
				}
			}
		}
    }
    
    private boolean canPumpWater() {
		double scale = 0.85D;
		Vec3 vec1 = Vec3.func_72443_a(0.0D, 0.0D, -2.5D);
		vec1.func_72442_b(-this.field_70177_z * 0.017453292F);

		Vec3 lookVec = this.func_70040_Z();
		lookVec.func_72442_b((float) Math.toRadians(90.0));
		lookVec = Vec3.func_72443_a(lookVec.field_72450_a * scale, lookVec.field_72448_b * scale, lookVec.field_72449_c * scale);

		lookVec = lookVec.func_72441_c(vec1.field_72450_a, vec1.field_72448_b, vec1.field_72449_c);
		
		Vec3 lookVec1 = this.func_70040_Z();
		lookVec1.func_72442_b((float) Math.toRadians(-90.0));
		lookVec1 = Vec3.func_72443_a(lookVec1.field_72450_a * scale, lookVec1.field_72448_b * scale, lookVec1.field_72449_c * scale);

		lookVec1 = lookVec1.func_72441_c(vec1.field_72450_a, vec1.field_72448_b, vec1.field_72449_c);
		// True as soon as one of the three points used by onUpdateVehicle would accept water;
		// test=true leaves the tank unchanged.
		return (pumpWater(lookVec, true) || pumpWater(vec1, true) || pumpWater(lookVec1, true));
    }
    
    private boolean pumpWater(Vec3 vec, boolean test) {
    	// Only the offset's x and z are used; the block checked is the one just below the
    	// trailer's height at that spot.
    	Vec3 pos = Vec3.func_72443_a(field_70165_t + vec.field_72450_a, field_70163_u, field_70161_v + vec.field_72449_c);
		Block block = Block.field_71973_m[this.field_70170_p.func_72798_a(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b) - 1, MathHelper.func_76128_c(pos.field_72449_c))];
		// Matches flowing or still water by block id, and only when the tank is empty or already
		// holds water and is not full, so a petrol or fuel tank never pumps.
		if (block != null && (block.field_71990_ca == Block.field_71942_A.field_71990_ca || block.field_71990_ca == Block.field_71943_B.field_71990_ca)
				&& (getType() == EnumFluidType.NONE || getType() == EnumFluidType.WATER) && getQuantity() != getMaxQuantity()) {
			if (!test) {
				// An empty tank becomes a water tank on its first pumped unit.
				if (getType() == EnumFluidType.NONE) {
					setType(EnumFluidType.WATER);
				}
				addQuantity(1);
			}
			return true;
		}
		return false;
	}
    
    @Override
    public double getHitchOffset() {
    	return -21;
    }
    
    @Override
    public ResourceLocation getBodyModel() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/tank/tank.obj");
    }

    @Override
    public ResourceLocation getBodyTexture() {
    	// The texture follows the stored fluid; NONE falls to the default branch and uses the
    	// plain tank.png.
    	switch (getType()) {
    	case FUEL:
    		return new ResourceLocation("ngvehicles", "models/vehicles/trailers/tank/tank_fuel.png");
    	case PETROL:
    		return new ResourceLocation("ngvehicles", "models/vehicles/trailers/tank/tank_petrol.png");
    	case WATER:
    		return new ResourceLocation("ngvehicles", "models/vehicles/trailers/tank/tank_water.png");
    	default:
    		return new ResourceLocation("ngvehicles", "models/vehicles/trailers/tank/tank.png");
    	}
    }

	@Override
	public ResourceLocation getWheelModel() {
		return new ResourceLocation("ngvehicles", "models/vehicles/tractor/roue_tracteur_test.obj");
	}

	@Override
	public ResourceLocation getWheelTexture() {
		return new ResourceLocation("ngvehicles", "models/vehicles/tractor/tractor_wheel.png");
	}
	
	@Override
	public Vec3 func_70040_Z() {
        // At yaw 0 and pitch 0, cos(-π) is -1 and sin(-π) is 0, so the result is (0,0,1). Pitch
        // adds a vertical part and shortens the horizontal one by cos(pitch).
        float yaw = this.field_70177_z;
        float pitch = this.field_70125_A;
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float vertical = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return Vec3.func_72443_a(sinYaw * horizontal, vertical, cosYaw * horizontal);
    }
	
	@Override
	protected boolean canFitPassenger(Entity passenger) {
        // The tank never accepts a rider.
        return false;
    }
	
	public void setType(EnumFluidType type) {
		field_70180_af.func_75692_b(FLUID_TYPE, type.ordinal());
	}
	
	public EnumFluidType getType() {
		return EnumFluidType.getFromOrdinal(field_70180_af.func_75679_c(FLUID_TYPE));
	}
	
	public void setQuantity(int quantity) {
		// Clamps only from above: 1200 is stored as 1000, while a negative total is stored as it
		// is.
		field_70180_af.func_75692_b(QUANTITY, Math.min(getMaxQuantity(), quantity));
	}
	
	public int getQuantity() {
		return field_70180_af.func_75679_c(QUANTITY);
	}
	
	public void addQuantity(int quantity) {
		// A negative argument drains the tank; the sum still goes through the upper clamp.
		setQuantity(getQuantity() + quantity);
	}
	
	public int getMaxQuantity() {
		return maxQuantity;
	}
	
	public enum EnumFluidType {
		
		NONE("fluid_type.none"),
		WATER("fluid_type.water"),
		PETROL("fluid_type.petrol"),
		FUEL("fluid_type.fuel");
		
		private String unlocalizedName;
		
		private EnumFluidType(String name) {
			this.unlocalizedName = name;
		}
		
		public String getUnlocalizedName() {
			return unlocalizedName;
		}
		
		/**
		 * Linear search by ordinal; any ordinal outside 0 to 3 yields null.
		 */
		public static EnumFluidType getFromOrdinal(int ord) {
			for (EnumFluidType type : values()) {
				if (type.ordinal() == ord) {
					return type;
				}
			}
			return null;
		}
	}
}
