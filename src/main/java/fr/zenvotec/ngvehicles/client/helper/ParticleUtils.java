/*
 * Spawns a burst of firework spark particles above a block, adding each one to the client's shared
 * effect renderer.
 */
package fr.zenvotec.ngvehicles.client.helper;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.particle.EntityFireworkSparkFX;
import net.minecraft.world.World;

public class ParticleUtils {

	static Random rand = new Random();
	/**
	 * The renderer is read once when the class loads, so the Minecraft instance must exist by
	 * then.
	 */
	static EffectRenderer renderer = Minecraft.func_71410_x().field_71452_i;


	public static void spawnRandomColoredFireworksSpark(World world, int count, int x, int y, int z){

		// Emits firework sparks above the block
		EntityFireworkSparkFX fx = null;


		for (int i = 0; i < count; i++) {
			// Each spark starts at the block centre one block up and rises at 0.5, with horizontal
			// speeds of (r*2-1)/4 lying in [-0.25, 0.25); r = 0.9 gives 0.2.
			fx = new EntityFireworkSparkFX(world, x + 0.5, y + 1, z + 0.5, (rand.nextFloat() * 2.0F - 1.0F) / 4.0F, 0.5D, (rand.nextFloat() * 2.0F - 1.0F) / 4.0F, renderer);
			// Every spark gets the same fixed colour value.
			fx.func_92044_a(15658734);
			renderer.func_78873_a(fx);
		}

	}

}
