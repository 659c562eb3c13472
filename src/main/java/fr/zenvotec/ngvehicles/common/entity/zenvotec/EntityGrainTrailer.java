/*
 * Grain trailer that a player can hitch and that, while pulled by an EntityPoweredVehicle, moves
 * grain between itself and nearby silos, cereal feeders and bio-fuel generators. Its grain type
 * and amount live in field_70180_af under the keys ID and QUANTITY, which are registered in
 * func_70088_a and read and written only through getItemId, setItemId, getQuantity and
 * setQuantity. func_70030_z reads the puller's two capability flags: flag 1 deposits, trying a
 * generator, then a silo, then a feeder, and flag 2 withdraws from a silo. The can* methods gate
 * each action and also decide which hints addInformationOnClient shows, and each flag clears the
 * other so only one action runs.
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
import fr.zenvotec.server.block.entity.FeederCerealBlockEntity;
import fr.zenvotec.server.block.entity.GCBioFuelGeneratorEntity;
import fr.zenvotec.server.block.entity.GCSiloBlockEntity;

import java.text.NumberFormat;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class EntityGrainTrailer extends EntityTrailer {

	/**
	 * Index 10 in field_70180_af holds the grain item id; 0 means no grain type, which
	 * addInformationOnClient shows as trailer.empty.
	 */
	public static final int ID = 10;
	/**
	 * Index 11 holds the grain amount; the deposit methods clamp it at 0, and withdrawSilo asks
	 * for no more than the room left below maxQuantity.
	 */
	public static final int QUANTITY = 11;

	/**
	 * Capacity, fixed at 2500 by the constructor, with no setter in this class.
	 */
	private int maxQuantity = 0;

	public EntityGrainTrailer(World worldObjIn) {
		super(worldObjIn);
		this.maxQuantity = 2500;
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Both start at 0, so a new trailer is empty and has no grain type.
		field_70180_af.func_75682_a(ID, Integer.valueOf(0));
		field_70180_af.func_75682_a(QUANTITY, Integer.valueOf(0));
	}
	
	@Override
    public boolean func_130002_c(EntityPlayer player)
    {
        // Returns true whenever func_70093_af() is false, even when the hitch below is skipped;
        // otherwise returns false and does nothing.
        if (!player.func_70093_af())
        {
            // Hitches only when field_72995_K is false, nothing pulls the trailer yet and
            // field_70154_o is null; the short-circuit order means the EntityPlayerMP cast is
            // reached only after field_72995_K is found false.
            if (!field_70170_p.field_72995_K && getPullingEntity() == null && field_70154_o == null && NGVehicles.canInteract((EntityPlayerMP) player, this))
            {
                // The player becomes the puller, their CommonEvents.TRAILER slot records this
                // trailer's field_70157_k, and MessageAttachTrailer carries getUid() to that same
                // player.
                setPullingEntity(player);
                player.func_70096_w().func_75692_b(CommonEvents.TRAILER, field_70157_k);
                NGVehicles.getInstance().getNetwork().sendTo(new MessageAttachTrailer(getUid()), (EntityPlayerMP)player);
            }

            return true;
        }
        else
        {
            return false;
        }
    }
	
	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// Only an EntityPoweredVehicle puller drives transfers; any other puller, such as a player
		// hitched by func_130002_c, leaves the trailer passive.
		if(this.getPullingEntity() instanceof EntityPoweredVehicle) {
			// Capability 1 means deposit and takes priority, so capability 2 is switched off.
			// Targets are tried in a fixed order, generator, silo, then feeder, and when none in
			// range can take grain the flag turns itself off, so unloading stops once the targets
			// are full or gone.
			if(((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive1()) {
				((EntityPoweredVehicle) this.getPullingEntity()).setCapability2(false);
				if(canDepositBioGenerator()) {
					depositBioGenerator();
				} else if(canDepositSilo()) {
					depositSilo();
				} else if(canDepositFeeder()) {
					depositFeeder();
				} else {
					((EntityPoweredVehicle) this.getPullingEntity()).setCapability1(false);
				}
			} else if(((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive2()) {
				((EntityPoweredVehicle) this.getPullingEntity()).setCapability1(false);
				// Capability 2 means withdraw; capability 1 is cleared first, and the flag clears
				// itself once no silo can supply grain, for example when the trailer reaches 2500.
				if(canWithdrawSilo()) {
					withdrawSilo();
				} else {
					((EntityPoweredVehicle) this.getPullingEntity()).setCapability2(false);
				}
			}
		}
	}
	
	private void withdrawSilo() {
		// The box runs from floor(coord - 3) up to but not including floor(coord + 3) on x and z,
		// and covers two layers on y. For field_70165_t = 10.5, x goes from 7 through 12, so 6 x 2
		// x 6 = 72 positions are checked; every scan in this class uses the same box.
		for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
                    if (tile != null && tile instanceof GCSiloBlockEntity) {
                    	GCSiloBlockEntity silo = (GCSiloBlockEntity) tile;
                    	// Only a silo that holds a grain type is used, and only while the trailer
                    	// has room; an untyped trailer takes on the silo's type.
                    	if(silo.getItemId() != 0 && this.getQuantity() < this.getMaxQuantity()) {
                    		if(this.getItemId() == 0 || this.getItemId() == silo.getItemId()) {
                    			this.setItemId(silo.getItemId());
                    			// Requests the smaller of 8 and the remaining room, then adds
                    			// whatever withdrawQuantity returns. At 2496 of 2500 that is
                    			// min(8, 4) = 4.
                    			this.setQuantity(this.getQuantity() + silo.withdrawQuantity(Math.min(8, this.getMaxQuantity() - this.getQuantity())));
                    			// Returning after the first silo limits each call to one transfer
                    			// of up to 8 units.
                    			return;
                    		}
                    	}
                    }
                }
            }
		}
	}
	
	private void depositFeeder() {
		if(this.getQuantity() > 0) {
			for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
	            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
	                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
	                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
	                    if (tile != null && tile instanceof FeederCerealBlockEntity) {
	                    	FeederCerealBlockEntity feeder = (FeederCerealBlockEntity) tile;
	                		if(feeder.quantity < FeederCerealBlockEntity.MAX_QTE && feeder.getItemId() == 0 || (this.getItemId() != 0 && this.getItemId() == feeder.getItemId())) {
	                			// The feeder takes on the trailer's grain type before the amount
	                			// is added.
	                			feeder.setCerealType(this.getItemId());
	                			// Offers min(8, quantity) and subtracts what addQuantity returns,
	                			// clamped at 0; with 5 left, 5 is offered, and a return of 5
	                			// leaves 0.
	                			this.setQuantity(Math.max(0, this.getQuantity() - feeder.addQuantity(Math.min(8, this.getQuantity()))));
	                			return;
	                		}	                    		
	                    }
	                }
	            }
			}
		}
	}
	
	private void depositSilo() {
		for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
                    if (tile != null && tile instanceof GCSiloBlockEntity) {
                    	GCSiloBlockEntity silo = (GCSiloBlockEntity) tile;
                    	if(this.getQuantity() > 0) {
                    		// Accepted when the silo has no type yet, or when both hold the same
                    		// nonzero type; the trailer's type is then written to the silo.
                    		if(silo.getItemId() == 0 || (this.getItemId() != 0 && silo.getItemId() == this.getItemId())) {
                    			silo.setCerealType(this.getItemId());
                    			// Same 8-unit step as the feeder: with 20 in the trailer, 8 are
                    			// offered, and a return of 8 leaves 12.
                    			this.setQuantity(Math.max(0, this.getQuantity() - silo.addQuantity(Math.min(8, this.getQuantity()))));
                    			return;
                    		}
                    	}
                    	
                    }
                }
            }
		}
	}
	
	private void depositBioGenerator() {
		if(this.getQuantity() > 0) {
			for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
	            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
	                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
	                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
	                    if (tile != null && tile instanceof GCBioFuelGeneratorEntity) {
	                    	GCBioFuelGeneratorEntity bioGenerator = (GCBioFuelGeneratorEntity) tile;
	                		// A generator is checked only for fill level, not grain type, and no
	                		// type is written to it.
	                		if(bioGenerator.quantity < GCBioFuelGeneratorEntity.MAX_QTE) {
	                			this.setQuantity(Math.max(0, this.getQuantity() - bioGenerator.addQuantity(Math.min(8, this.getQuantity()))));
	                			return;
	                		}
	                    }
	                }
	            }
			}
		}
	}
	
	/**
	 * This check needs no grain in the trailer, since an empty, untyped trailer can still
	 * withdraw; it is false once the trailer holds maxQuantity.
	 */
	public boolean canWithdrawSilo() {
		for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
                    if (tile != null && tile instanceof GCSiloBlockEntity) {
                    	GCSiloBlockEntity silo = (GCSiloBlockEntity) tile;
                    	// A silo that rejects the trailer is skipped, as withdrawSilo skips it.
                    	if (silo.getItemId() != 0 && this.getQuantity() < this.getMaxQuantity() && (this.getItemId() == 0 || this.getItemId() == silo.getItemId()))
                    		return true;
                    }
                }
            }
		}
		return false;
	}
	
	public boolean canDepositFeeder() {
		if(this.getQuantity() > 0) {
			for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
	            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
	                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
	                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
	                    if (tile != null && tile instanceof FeederCerealBlockEntity) {
	                    	FeederCerealBlockEntity feeder = (FeederCerealBlockEntity) tile;
	                    	// The first feeder found in the box decides the result; feeders
	                    	// further along are never checked.
	                    	return feeder.quantity < FeederCerealBlockEntity.MAX_QTE && (feeder.getItemId() == 0 || this.getItemId() == feeder.getItemId());	                    		
	                    }
	                }
	            }
			}
		}
		return false;
	}
	
	public boolean canDepositSilo() {
		if(this.getQuantity() > 0) {
			for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
	            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
	                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
	                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
	                    if (tile != null && tile instanceof GCSiloBlockEntity) {
	                    	GCSiloBlockEntity silo = (GCSiloBlockEntity) tile;
	                    	// This stops at the first silo found. A silo that holds a different grain
	                    	// therefore blocks the deposit, even when another silo in range would
	                    	// accept it.
	                    	return silo.quantity < GCSiloBlockEntity.MAX_QTE && (silo.getItemId() == 0 || silo.getItemId() == this.getItemId());
	                    }
	                }
	            }
			}
		}
		return false;
	}
	
	public boolean canDepositBioGenerator() {
		if(this.getQuantity() > 0) {
			for (int x = MathHelper.func_76128_c(this.field_70165_t - 3); x < MathHelper.func_76128_c(this.field_70165_t + 3); x++) {
	            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1); y < MathHelper.func_76128_c(this.field_70163_u + 1); y++) {
	                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3); z < MathHelper.func_76128_c(this.field_70161_v + 3); z++) {
	                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
	                    if (tile != null && tile instanceof GCBioFuelGeneratorEntity) {
	                    	GCBioFuelGeneratorEntity bioGenerator = (GCBioFuelGeneratorEntity) tile;
	                    	// As with the other deposit checks, only the first generator found
	                    	// decides, and an empty trailer returns false before any scan.
	                    	return bioGenerator.quantity < GCBioFuelGeneratorEntity.MAX_QTE;
	                    }
	                }
	            }
			}
		}
		return false;
	}
	
	@Override
	public void addInformationOnClient(List<EntityVehicle.VehicleCategory> infos) {
		EntityVehicle.VehicleCategory cat = new EntityVehicle.VehicleCategory(I18n.func_135053_a(this.func_70023_ak()));
		cat.addInfo(new EntityVehicle.VehicleInfo(new ResourceLocation("ngvehicles", "textures/gui/icons/wrench.png"), (this.getHealth() / this.getMaxHealth() * 100) + "%"));
		// The grain type is shown as the translated name of Item.field_77698_e[getItemId()], built
		// from func_77658_a() plus .name, or as trailer.empty when the id is 0.
		cat.addInfo(new EntityVehicle.VehicleInfo(I18n.func_135053_a("grain.type") + " : " + (this.getItemId() != 0 ? I18n.func_135053_a(Item.field_77698_e[this.getItemId()].func_77658_a() + ".name") : I18n.func_135053_a("trailer.empty"))));
		cat.addInfo(new EntityVehicle.VehicleInfo(I18n.func_135053_a("grain.quantity") + " : " + getPercent() + "%"));
		// At most one deposit hint is added, checked in the same generator, silo, feeder order
		// that func_70030_z uses. Each hint reads stop or start according to capability 1 and
		// names the CAPA1 key, or ? when its key code is 0 or below.
		if(canDepositBioGenerator() && this.getPullingEntity() instanceof EntityPoweredVehicle) {
			cat.addInfo(new EntityVehicle.VehicleInfo(((EntityPoweredVehicle)this.getPullingEntity()).isCapabilityActive1() ? I18n.func_135052_a("grain.stopDepositBio", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?") : 
				I18n.func_135052_a("grain.startDepositBio", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?")));
		} else if(canDepositSilo() && this.getPullingEntity() instanceof EntityPoweredVehicle) {
			cat.addInfo(new EntityVehicle.VehicleInfo(((EntityPoweredVehicle)this.getPullingEntity()).isCapabilityActive1() ? I18n.func_135052_a("grain.stopDepositSilo", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?") : 
				I18n.func_135052_a("grain.startDepositSilo", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?")));
		} else if(canDepositFeeder() && this.getPullingEntity() instanceof EntityPoweredVehicle) {
			cat.addInfo(new EntityVehicle.VehicleInfo(((EntityPoweredVehicle)this.getPullingEntity()).isCapabilityActive1() ? I18n.func_135052_a("grain.stopDepositFeeder", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?") : 
				I18n.func_135052_a("grain.startDepositFeeder", ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?")));
		}
		// The withdraw hint does not depend on the deposit hint and uses capability 2 and the
		// CAPA2 key in the same way.
		if(this.canWithdrawSilo() && this.getPullingEntity() instanceof EntityPoweredVehicle) {
			cat.addInfo(new EntityVehicle.VehicleInfo(((EntityPoweredVehicle)this.getPullingEntity()).isCapabilityActive2() ? I18n.func_135052_a("grain.stopWithdrawSilo", ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?") : 
				I18n.func_135052_a("grain.startWithdrawSilo", ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?")));
		}
		// All hints go into one category, which is appended to infos.
		infos.add(cat);
	}
	
	@SideOnly(Side.CLIENT)
	private String getPercent() {
		// getInstance follows the default locale, so the decimal separator varies with it; at most
		// one fraction digit is shown.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(1);
		// The double cast avoids integer division: 333 of 2500 gives 13.32, shown as 13.3, where
		// int arithmetic would give 0.
		return nf.format((double) this.getQuantity() / this.getMaxQuantity() * 100);
	}
	
	public int getItemId() {
		return this.field_70180_af.func_75679_c(ID);
	}
	
	public void setItemId(int id) {
		// Values go through field_70180_af, so getItemId and the client hints read whatever was
		// last set here.
		this.field_70180_af.func_75692_b(ID, Integer.valueOf(id));
	}
	
	public int getQuantity() {
		return this.field_70180_af.func_75679_c(QUANTITY);
	}
	
	public void setQuantity(int quantity) {
		this.field_70180_af.func_75692_b(QUANTITY, Integer.valueOf(quantity));
	}
	
	public int getMaxQuantity() {
		return this.maxQuantity;
	}

	@Override
	public double getHitchOffset() {
		return -21;
	}

	@Override
	public ResourceLocation getBodyModel() {
		// Body assets are under the ngvehicles domain in the grain trailer folder, while the
		// wheels reuse the tractor model and texture.
		return new ResourceLocation("ngvehicles", "models/vehicles/trailers/grain/grain.obj");
	}

	@Override
	public ResourceLocation getBodyTexture() {
		return new ResourceLocation("ngvehicles", "models/vehicles/trailers/grain/grain.png");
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
	protected boolean canFitPassenger(Entity passenger)
    {
        // Every entity is refused as a passenger.
        return false;
    }
}
