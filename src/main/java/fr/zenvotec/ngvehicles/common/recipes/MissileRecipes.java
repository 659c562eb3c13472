package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableMap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import universalelectricity.api.CompatibilityModule;
import universalelectricity.api.item.ItemElectric;

/**
 * Recipe table for missiles and missile bases. Each key is the crafted stack and each value lists
 * the materials it consumes. Items are given by numeric id, and the third ItemStack argument is
 * the damage value that picks the variant.
 */
public class MissileRecipes extends Recipes{

	/**
	 * Builds the whole table in one pass. Outputs made here feed later recipes, so ids and damage
	 * values have to agree across entries.
	 */
	@Override
	protected ImmutableMap<ItemStack, Recipe> buildRecipes() {
        // The built ImmutableMap keeps insertion order, so entries come out in the order they are
        // put here.
        ImmutableMap.Builder<ItemStack, Recipe> mapBuilder = ImmutableMap.builder();
        // One variable is reused, but each recipe gets a new Builder so that materials never carry
        // over from the previous recipe.
        Builder builder;
       
        //IR Base
        builder = new Builder();
        // The three-argument form is id, count and damage. Here it means 16 of item 10150 with
        // damage 9.
        builder.addMaterial(new ItemStack(10150, 16, 9)); //polyethene
        // With no damage argument the stack has damage 0.
        builder.addMaterial(new ItemStack(14232, 16)); //aluminium plate
        builder.addMaterial(new ItemStack(46, 16)); //tnt
        builder.addMaterial(new ItemStack(289, 16)); //gpwder
        // Item 2534 with damage 0 is the IR base. It is consumed by the guided base below and by
        // the chemical missiles.
        mapBuilder.put(new ItemStack(2534, 1, 0), builder.build());
       
        //Guided Base
        builder = new Builder();
        builder.addMaterial(new ItemStack(10150, 16, 9)); //polyethene
        // The same item with another damage value is a separate material with its own count.
        builder.addMaterial(new ItemStack(10150, 16, 6));
        builder.addMaterial(new ItemStack(14231, 16)); //composite material
        builder.addMaterial(new ItemStack(289, 12)); //gpwder
        // One guided base consumes 5 IR bases. With the direct 16 polyethene that comes to 5 × 16
        // + 16 = 96 polyethene per guided base.
        builder.addMaterial(new ItemStack(2534, 5, 0)); //ir base
        // Item 2534 with damage 1 is the guided base. The laser base and the Hellstorm, Hellfire
        // and MacLaren missiles consume it.
        mapBuilder.put(new ItemStack(2534, 1, 1), builder.build());
       
        //Laser Base
        builder = new Builder();
        builder.addMaterial(new ItemStack(2536, 16)); //titanium
        builder.addMaterial(new ItemStack(10160, 1, 0)); //Power crystal
        builder.addMaterial(new ItemStack(2525, 5)); //Small Rocket Booster
        builder.addMaterial(new ItemStack(10161, 10, 6));
        builder.addMaterial(new ItemStack(2526, 10)); //JDAM
        // One laser base consumes 5 guided bases, which is 25 IR bases.
        builder.addMaterial(new ItemStack(2534, 5, 1)); //Guided Base
        builder.addMaterial(new ItemStack(2520, 2, 1)); //Laser pointer
        // Item 2534 with damage 2 is the laser base. Every recipe from the HE missile on takes it
        // as its base.
        mapBuilder.put(new ItemStack(2534, 1, 2), builder.build());
       
       
        //Chemical IR Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 1, 0)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 0)); //Missile base
        builder.addMaterial(new ItemStack(351, 60, 2));
        builder.addMaterial(new ItemStack(351, 10, 14));
        builder.addMaterial(new ItemStack(14228, 1, 0));
        builder.addMaterial(new ItemStack(19476, 32, 0));  //Med Rocket Booster
        // Finished missiles all share item 19483, and only the damage value tells them apart.
        // Later recipes refer to missiles by that damage, so changing one here breaks those that
        // consume it.
        mapBuilder.put(new ItemStack(19483, 1, 4), builder.build());
       
        //Chemical Guided Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 0)); //Warhead
        builder.addMaterial(new ItemStack(2534, 2, 0)); //Missile base
        builder.addMaterial(new ItemStack(351, 60, 2));
        builder.addMaterial(new ItemStack(351, 10, 11));
        builder.addMaterial(new ItemStack(14228, 1, 0));
        builder.addMaterial(new ItemStack(46, 10, 0));  //TNT
        mapBuilder.put(new ItemStack(19483, 1, 0), builder.build());
       
        //Chemical Laser Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 1, 0)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 0)); //Missile base
        builder.addMaterial(new ItemStack(351, 60, 2));
        builder.addMaterial(new ItemStack(351, 10, 11));
        builder.addMaterial(new ItemStack(14228, 1, 0));
        builder.addMaterial(new ItemStack(46, 10, 0));  //TNT
        mapBuilder.put(new ItemStack(19483, 1, 7), builder.build());
       
        //Chemical Fuel IR Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 1, 0)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 0)); //Missile base
        builder.addMaterial(new ItemStack(351, 60, 2));
        builder.addMaterial(new ItemStack(351, 10, 0));  //Inc sack
        builder.addMaterial(new ItemStack(14228, 1, 0));
        builder.addMaterial(new ItemStack(19476, 16, 0));  //Med Rocket Booster
        mapBuilder.put(new ItemStack(19483, 1, 3), builder.build());
       
        //Chemical Fuel Laser Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 1, 0)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 0)); //Missile base
        builder.addMaterial(new ItemStack(351, 60, 2));
        builder.addMaterial(new ItemStack(351, 10, 5));
        builder.addMaterial(new ItemStack(14228, 1, 0));
        builder.addMaterial(new ItemStack(46, 10, 0));  //Ttn
        mapBuilder.put(new ItemStack(19483, 1, 6), builder.build());
       
        //Hellstorm IR Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 1, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 16, 14));
        builder.addMaterial(new ItemStack(3573, 10, 0));  //Red mushroom
        builder.addMaterial(new ItemStack(289, 60, 0));  //Gunpowder
        builder.addMaterial(new ItemStack(46, 10, 0));  //ttn
        builder.addMaterial(new ItemStack(10150, 42, 9));  //Polyethene
        builder.addMaterial(new ItemStack(14235, 60, 0));  //Composite Solid
        builder.addMaterial(new ItemStack(10150, 42, 8));  //Gelware
        builder.addMaterial(new ItemStack(14236, 30, 0));
        mapBuilder.put(new ItemStack(19483, 1, 26), builder.build());
       
        //Hellstorm Laser Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 2, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 26, 14));
        builder.addMaterial(new ItemStack(5099, 1, 0));  //Laser Detector
        builder.addMaterial(new ItemStack(14229, 5, 0));
        builder.addMaterial(new ItemStack(385, 30, 0));
        // The count is a required total, not one real stack: 384 arrows is six stacks of 64.
        builder.addMaterial(new ItemStack(262, 384, 0));  //arrow
        builder.addMaterial(new ItemStack(14235, 60, 0));  //Composite Solid
        builder.addMaterial(new ItemStack(14234, 55, 0));  //Composite Casing
        mapBuilder.put(new ItemStack(19483, 1, 8), builder.build());
       
        //Hellstorm GUIDED Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 2, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 20, 14));
        builder.addMaterial(new ItemStack(14229, 5, 0));
        builder.addMaterial(new ItemStack(289, 190, 0));  //gunpowder
        builder.addMaterial(new ItemStack(46, 120, 0));  //ttn
        builder.addMaterial(new ItemStack(10150, 60, 9));  //Polyethene
        builder.addMaterial(new ItemStack(5099, 1, 0));  //Laser Detector
        mapBuilder.put(new ItemStack(19483, 1, 11), builder.build());
       
        //Hellfire IR Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 16, 11));
        builder.addMaterial(new ItemStack(14229, 5, 0));
        builder.addMaterial(new ItemStack(385, 80, 0));
        mapBuilder.put(new ItemStack(19483, 1, 2), builder.build());
       
        //Hellfire Guided Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 3, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 2, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 16, 14));
        builder.addMaterial(new ItemStack(14229, 10, 0));
        builder.addMaterial(new ItemStack(289, 190, 0));  //Gunpowder
        builder.addMaterial(new ItemStack(46, 90, 0));  //Ttn
        builder.addMaterial(new ItemStack(10150, 110, 9));  //Polyethene
        builder.addMaterial(new ItemStack(5099, 1, 0));  //Laser Detector
        builder.addMaterial(new ItemStack(14235, 21, 0));  //Composite solid
        builder.addMaterial(new ItemStack(22, 30, 0));  //Blue lapis
        builder.addMaterial(new ItemStack(288, 110, 0));  //Feather
        mapBuilder.put(new ItemStack(19483, 1, 10), builder.build());
       
        //Hellfire Chemical IR Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 1)); //Missile Base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 20, 14));
        builder.addMaterial(new ItemStack(14229, 5, 0));
        builder.addMaterial(new ItemStack(3322, 1, 0));  //Leather Boots
        builder.addMaterial(new ItemStack(10154, 9, 0));  //Chemical Canister
        builder.addMaterial(new ItemStack(10150, 60, 9));  //Polyethene
        mapBuilder.put(new ItemStack(19483, 1, 16), builder.build());
       
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 20, 14));
        builder.addMaterial(new ItemStack(14229, 5, 0));
        builder.addMaterial(new ItemStack(3322, 1, 0));  //Leather Boots
        builder.addMaterial(new ItemStack(10154, 9, 0));  //Chemical Canister
        builder.addMaterial(new ItemStack(10150, 60, 9));  //Polyethene
        mapBuilder.put(new ItemStack(19483, 1, 16), builder.build());
     
       
        //MacLaren Laser Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(14229, 5, 0));
        // 512 boosters is eight stacks of 64.
        builder.addMaterial(new ItemStack(19476, 512, 0));  // Med Rocket boosted
        builder.addMaterial(new ItemStack(289, 190, 0));  //gunpowder
        builder.addMaterial(new ItemStack(10134, 2, 1001));  //Metal shard
        builder.addMaterial(new ItemStack(10150, 60, 9));  //Polyethene
        builder.addMaterial(new ItemStack(10150, 55, 11));  //Blue wool
        mapBuilder.put(new ItemStack(19483, 1, 9), builder.build());
       
        //MacLaren Tank-Buster Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 3, 1)); //Warhead
        builder.addMaterial(new ItemStack(2534, 2, 1)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 1));
        builder.addMaterial(new ItemStack(351, 16, 14));
        builder.addMaterial(new ItemStack(14229, 10, 0));
        builder.addMaterial(new ItemStack(289, 200, 0));  //gunpowder
        builder.addMaterial(new ItemStack(46, 155, 0));  //ttn
        builder.addMaterial(new ItemStack(14235, 35, 0));  //Composite Solid
        builder.addMaterial(new ItemStack(5099, 1, 0));  //Laser Detector
        builder.addMaterial(new ItemStack(10150, 2, 6));
        mapBuilder.put(new ItemStack(19483, 1, 27), builder.build());
       
        //HE Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 2)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 2)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(46, 100, 0));  //TNT
        builder.addMaterial(new ItemStack(289, 150, 0));  //gunpowder
        builder.addMaterial(new ItemStack(2536, 110, 0));  //Titan
        builder.addMaterial(new ItemStack(10161, 15, 6));
        builder.addMaterial(new ItemStack(2528, 2, 0));  //Laser Pointer
        builder.addMaterial(new ItemStack(2525, 10, 0));  //Small Rocket Booster
        builder.addMaterial(new ItemStack(5096, 1, 0));  //Laser Base
        builder.addMaterial(new ItemStack(5093, 1, 0));  //Laser Elect
        builder.addMaterial(new ItemStack(14230, 4, 0));  //Propellant Region
        mapBuilder.put(new ItemStack(19483, 1, 13), builder.build());
       
        //HE Guided Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 1, 2)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 2)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(80, 200, 0));
        builder.addMaterial(new ItemStack(10161, 5, 6));
        builder.addMaterial(new ItemStack(3479, 55, 0));  //Pumpk pie
        builder.addMaterial(new ItemStack(2525, 15, 0));  //Small Rocket Booster
        builder.addMaterial(new ItemStack(5093, 1, 0));  //Laser Elect
        builder.addMaterial(new ItemStack(14230, 4, 0));  //Propellent Region
        mapBuilder.put(new ItemStack(19483, 1, 18), builder.build());
       
        //Raging Storm Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 2)); //Warhead
        builder.addMaterial(new ItemStack(2534, 1, 2)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        // Consumes two finished Hellfire Guided Missiles (19483 with damage 10), which must be
        // crafted first.
        builder.addMaterial(new ItemStack(19483, 2, 10));  //Hellfire Guided Missile
        builder.addMaterial(new ItemStack(2536, 120, 0));  //Titan
        builder.addMaterial(new ItemStack(2528, 4, 0));  //Laser Pointer
        builder.addMaterial(new ItemStack(2525, 20, 0));  //Small Rocket Booster
        builder.addMaterial(new ItemStack(5096, 1, 0));  //Laser Base
        builder.addMaterial(new ItemStack(2546, 2, 0));  //Laser Sensor
        builder.addMaterial(new ItemStack(5093, 4, 0));  //Laser Elect
        builder.addMaterial(new ItemStack(14230, 12, 0));  //Propellent Region
        builder.addMaterial(new ItemStack(10161, 12, 6));
        builder.addMaterial(new ItemStack(10161, 45, 5));
        // The Tempest recipe consumes this output, 19483 with damage 21.
        mapBuilder.put(new ItemStack(19483, 1, 21), builder.build());
       
        //Retribution Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 2, 2)); //Warhead
        builder.addMaterial(new ItemStack(2534, 2, 2)); //Missile base
        builder.addMaterial(new ItemStack(351, 64, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(46, 150, 0));  //ttn
        builder.addMaterial(new ItemStack(5096, 2, 0));  //laser base
        builder.addMaterial(new ItemStack(5099, 2, 0));  //laser detector
        builder.addMaterial(new ItemStack(5093, 2, 0));  //laser elect
        builder.addMaterial(new ItemStack(2546, 2, 0));  //laser sensor
        builder.addMaterial(new ItemStack(2536, 100, 0));  //titan
        builder.addMaterial(new ItemStack(14230, 4, 0));  //prop region
        builder.addMaterial(new ItemStack(2520, 4, 1));  //laser pointer
        // The Phantom recipe consumes this output, 19483 with damage 15.
        mapBuilder.put(new ItemStack(19483, 1, 15), builder.build());
       
        //Phantom Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2534, 1, 2)); //Missile base
        // Phantom consumes two finished missiles: Retribution (damage 15) and MacLaren Tank-Buster
        // (damage 27).
        builder.addMaterial(new ItemStack(19483, 1, 15));  //Retrobution Missile
        builder.addMaterial(new ItemStack(19483, 1, 27));  //Macleran Missile
        builder.addMaterial(new ItemStack(351, 60, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(351, 15, 14));
        builder.addMaterial(new ItemStack(351, 20, 7));
        builder.addMaterial(new ItemStack(5095, 2, 0));  //laser def
        builder.addMaterial(new ItemStack(10161, 6, 6));
        builder.addMaterial(new ItemStack(5097, 1, 0));  //laser stab
        mapBuilder.put(new ItemStack(19483, 1, 28), builder.build());
       
        //Tempest Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2534, 1, 2)); //Missile base
        builder.addMaterial(new ItemStack(2535, 1, 2));  //warhead
        // Consumes one finished Raging Storm Missile (19483 with damage 21), which in turn needs
        // two Hellfire Guided Missiles.
        builder.addMaterial(new ItemStack(19483, 1, 21));  //Raging Storm missile
        builder.addMaterial(new ItemStack(351, 60, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(10161, 5, 6));
        builder.addMaterial(new ItemStack(14230, 9, 0));  //prop region
        builder.addMaterial(new ItemStack(2536, 80, 0));  //titan
        builder.addMaterial(new ItemStack(5093, 3, 0));  //laser elect
        builder.addMaterial(new ItemStack(5095, 3, 0));  //laser defs
        builder.addMaterial(new ItemStack(2528, 3, 0));  //laser point
        builder.addMaterial(new ItemStack(2536, 120, 0));  //titan
        mapBuilder.put(new ItemStack(19483, 1, 29), builder.build());
       
        //Paraclete Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2534, 2, 2)); //Missile base
        builder.addMaterial(new ItemStack(3598, 1, 0));  //Golden apple
        builder.addMaterial(new ItemStack(5107, 1, 0));  //infra red guidance system
        builder.addMaterial(new ItemStack(351, 60, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(5097, 2, 0));  //laser stab
        builder.addMaterial(new ItemStack(14230, 17, 0));  //prop region
        builder.addMaterial(new ItemStack(2536, 500, 0));  //titan
        builder.addMaterial(new ItemStack(5093, 3, 0));  //laser elect
        builder.addMaterial(new ItemStack(2535, 4, 2));  //warhead
        builder.addMaterial(new ItemStack(5095, 7, 0));  //laser defs
        builder.addMaterial(new ItemStack(2528, 3, 0));  //laser point
        builder.addMaterial(new ItemStack(5096, 2, 0));  //laser base
        builder.addMaterial(new ItemStack(5099, 3, 0));  //laser detector
        builder.addMaterial(new ItemStack(2520, 2, 1));  //laser point
        // Gaekbolg consumes three of this output, 19483 with damage 30.
        mapBuilder.put(new ItemStack(19483, 1, 30), builder.build());
       
        // Output is 19483 with damage 31. It consumes one finished Hellfire Chemical IR Missile
        // (19483 with damage 16).
        builder = new Builder();
        builder.addMaterial(new ItemStack(2534, 2, 2)); //Missile base
        builder.addMaterial(new ItemStack(2535, 3, 2));  //warhead
        builder.addMaterial(new ItemStack(19483, 1, 16));  //Hellfire Chemical IR Missile
        builder.addMaterial(new ItemStack(351, 60, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(10161, 5, 6));
        builder.addMaterial(new ItemStack(14230, 9, 0));  //prop region
        builder.addMaterial(new ItemStack(5096, 1, 0));  //laser base
        builder.addMaterial(new ItemStack(5093, 1, 0));  //laser elect
        builder.addMaterial(new ItemStack(5097, 1, 0));  //laser stab
        builder.addMaterial(new ItemStack(5095, 2, 0));  //laser defs
        builder.addMaterial(new ItemStack(10110, 15, 1));
        builder.addMaterial(new ItemStack(10150, 80, 1));  //orange
        builder.addMaterial(new ItemStack(3846, 1, 0));  //Golden Boots
        builder.addMaterial(new ItemStack(5107, 1, 0));  //iron guidnance
        builder.addMaterial(new ItemStack(2528, 5, 0));  //Laser Pointer
        builder.addMaterial(new ItemStack(2536, 120, 0));  //titan
        mapBuilder.put(new ItemStack(19483, 1, 31), builder.build());
       
        //Bel Dain Missile
        builder = new Builder();
        builder.addMaterial(new ItemStack(2534, 2, 2)); //Missile base
        builder.addMaterial(new ItemStack(2535, 3, 2));  //warhead
        builder.addMaterial(new ItemStack(5097, 2, 0));  //laser stab
        builder.addMaterial(new ItemStack(351, 60, 4));
        builder.addMaterial(new ItemStack(351, 50, 6));
        builder.addMaterial(new ItemStack(14230, 7, 0));  //prop region
        builder.addMaterial(new ItemStack(5107, 2, 0));  //irgs
        builder.addMaterial(new ItemStack(5093, 6, 0));  //laser elect
        builder.addMaterial(new ItemStack(4513, 130, 0));
        builder.addMaterial(new ItemStack(10161, 5, 6));
        builder.addMaterial(new ItemStack(2536, 30, 0));  //titan
        builder.addMaterial(new ItemStack(2546, 4, 0));  //laser sencing
        builder.addMaterial(new ItemStack(2524, 1, 0));  //infra red lamp
        builder.addMaterial(new ItemStack(2520, 4, 1));  //laser pointer
        mapBuilder.put(new ItemStack(19483, 1, 33), builder.build());
       
        //Helios Missile
        builder = new Builder();
        // 16 laser bases come to 16 × 5 = 80 guided bases, or 400 IR bases.
        builder.addMaterial(new ItemStack(2534, 16, 2)); //Missile base*16
        builder.addMaterial(new ItemStack(2535, 1, 3));  //Massive Warhead
        builder.addMaterial(new ItemStack(5097, 2, 0));  //Laser Stablizer
        builder.addMaterial(new ItemStack(351, 120, 7));
        builder.addMaterial(new ItemStack(5096, 2, 0));  //Laser Base
        builder.addMaterial(new ItemStack(14230, 43, 0));  //Propellent region
        builder.addMaterial(new ItemStack(5107, 3, 0));  //Infared Gliding System
        builder.addMaterial(new ItemStack(5093, 12, 0));  //Laser Elect
        builder.addMaterial(new ItemStack(351, 58, 0));
        builder.addMaterial(new ItemStack(2528, 43, 0));  //Laser Pointer
        builder.addMaterial(new ItemStack(2546, 12, 0));  //Laser Sensors
        builder.addMaterial(new ItemStack(2524, 1, 0));  //IR beacon
        builder.addMaterial(new ItemStack(2520, 10, 1));  //Green Laser point
        builder.addMaterial(new ItemStack(2529, 38, 0));  //Angel Halo
        builder.addMaterial(new ItemStack(10161, 40, 6));
        builder.addMaterial(new ItemStack(2527, 3, 0));  //Laser gun
        builder.addMaterial(new ItemStack(5110, 1, 0));  //Knowledge Tome
        builder.addMaterial(new ItemStack(5108, 1, 0));  //Golden Trident
        // Gaekbolg consumes one of this output, 19483 with damage 22.
        mapBuilder.put(new ItemStack(19483, 1, 22), builder.build());
       
        //Elysium Missile
        builder = new Builder();
        // 6 laser bases come to 30 guided bases, or 150 IR bases.
        builder.addMaterial(new ItemStack(2534, 6, 2)); //Laser missile base*6
        builder.addMaterial(new ItemStack(2535, 2, 3));  //Devistator Warhead
        builder.addMaterial(new ItemStack(5097, 1, 0));  //Laser Stablizer
        builder.addMaterial(new ItemStack(351, 63, 1));
        builder.addMaterial(new ItemStack(5096, 1, 0));  //Laser base
        builder.addMaterial(new ItemStack(14230, 23, 0));  //Propellent Region
        builder.addMaterial(new ItemStack(5107, 8, 0));  //iron ggs
        builder.addMaterial(new ItemStack(2514, 4, 0));  //Spore Infested
        builder.addMaterial(new ItemStack(351, 58, 0));
        builder.addMaterial(new ItemStack(2528, 13, 0));  //Laser Pointer
        builder.addMaterial(new ItemStack(2546, 15, 0));  //Laser Sensor
        builder.addMaterial(new ItemStack(2524, 1, 0));  //IR Lamp
        builder.addMaterial(new ItemStack(2520, 13, 1));  //Laser Point
        builder.addMaterial(new ItemStack(2529, 100, 0));  //Angel Halo
        builder.addMaterial(new ItemStack(10161, 60, 6));
        builder.addMaterial(new ItemStack(3846, 5, 0));  //Golden Boots
        builder.addMaterial(new ItemStack(2527, 1, 0));  //Laser gun
        builder.addMaterial(new ItemStack(5110, 1, 0));  //Tome
        builder.addMaterial(new ItemStack(3652, 2, 0));  //Crusader Helmet
        builder.addMaterial(new ItemStack(5108, 1, 0));  //Governing Trident
        builder.addMaterial(new ItemStack(2536, 200, 0));  //Titan
        // Gaekbolg consumes one of this output, 19483 with damage 23.
        mapBuilder.put(new ItemStack(19483, 1, 23), builder.build());
       
        //Gaekbolg Missile
        builder = new Builder();
        // 30 laser bases come to 150 guided bases, or 750 IR bases, before counting the missiles
        // below.
        builder.addMaterial(new ItemStack(2534, 30, 2)); //Laser missile base*30
        builder.addMaterial(new ItemStack(2535, 1, 4));  //Laser defence warhead
        builder.addMaterial(new ItemStack(5097, 5, 0));  //Laser Stablizer
        builder.addMaterial(new ItemStack(5093, 16, 0));  //Laser Elect
        builder.addMaterial(new ItemStack(5096, 5, 0));  //Laser base
        builder.addMaterial(new ItemStack(14230, 23, 0));  //Propellent Region
        builder.addMaterial(new ItemStack(5107, 8, 0));  //iron ggs
        builder.addMaterial(new ItemStack(10161, 160, 5));
        builder.addMaterial(new ItemStack(10161, 40, 6));
        builder.addMaterial(new ItemStack(2528, 21, 0));  //Laser Pointer
        builder.addMaterial(new ItemStack(2546, 15, 0));  //Laser Sesnors
        builder.addMaterial(new ItemStack(2524, 2, 0));  //IR Lamp
        builder.addMaterial(new ItemStack(2520, 20, 1));  //Green laser point
        builder.addMaterial(new ItemStack(2529, 10, 0));  //Angel Halo
        builder.addMaterial(new ItemStack(5099, 8, 0));  //Laser Detector
        builder.addMaterial(new ItemStack(5095, 9, 0));  //Laser Defense
        builder.addMaterial(new ItemStack(4501, 2, 0));  //Skeleton Horse Spawn Egg
        builder.addMaterial(new ItemStack(5110, 1, 0));  //Knoledge tome
        builder.addMaterial(new ItemStack(5092, 1, 0));  //Laser Beam
        // Gaekbolg sits at the top of the chain. It consumes Helios (22), Elysium (23), three
        // Paraclete (30) and six HE (13) finished missiles, so all of those recipes must stay
        // keyed by these damage values.
        builder.addMaterial(new ItemStack(19483, 1, 22));  //Helios Missile
        builder.addMaterial(new ItemStack(19483, 1, 23));  //Elysium Missile
        builder.addMaterial(new ItemStack(19483, 3, 30));  //Paraclete Missile
        builder.addMaterial(new ItemStack(19483, 6, 13));  //HE Missile
        builder.addMaterial(new ItemStack(10123, 120, 0));  //Earth Like
        mapBuilder.put(new ItemStack(19483, 1, 32), builder.build());
       
        //Colonial Assault missile powered
        builder = new Builder();
        // This recipe's output is the electric missile under item id 19488 instead of a 19483
        // variant.
        builder.addMaterial(new ItemStack(4496, 256, 0)); //Blue Flame
        builder.addMaterial(new ItemStack(10161, 32, 5));
        builder.addMaterial(new ItemStack(4602, 8, 0)); //Shulker
        builder.addMaterial(new ItemStack(5099, 8, 0)); // Laser Detector
        builder.addMaterial(new ItemStack(4530, 4, 0)); // Met Quartz
        builder.addMaterial(new ItemStack(5096, 1, 0)); // Laser Base
        builder.addMaterial(new ItemStack(14234, 256, 0)); // Casing
        builder.addMaterial(new ItemStack(5093, 4, 0)); // Laser Electronic
        builder.addMaterial(new ItemStack(5092, 8, 0)); // Laar Beam
        builder.addMaterial(new ItemStack(14236, 256, 0));
        builder.addMaterial(new ItemStack(4513, 128, 0)); // Ghast
        builder.addMaterial(new ItemStack(10110, 128, 1));
        // The result is the electric missile charged to its full capacity
        ItemElectric item = (ItemElectric) Item.field_77698_e[19488];
        // The capacity is read from a new uncharged stack of the same item. The charged stack then
        // becomes the key, so the crafted result carries that charge. The lookup and the
        // ItemElectric cast run when this method runs, so item 19488 must already be registered as
        // an ItemElectric by then, or the cast throws.
        mapBuilder.put(CompatibilityModule.getItemWithCharge(new ItemStack(item), item.getEnergyCapacity(new ItemStack(item))), builder.build());
       
        // The map is immutable once built. Recipes cannot be added or removed afterwards except by
        // rebuilding it.
        return mapBuilder.build();
	}
	
}
