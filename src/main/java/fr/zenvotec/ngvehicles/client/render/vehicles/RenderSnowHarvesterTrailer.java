/*
 * Draws the snow harvester trailer through one GeckoLib simple entity renderer built from a
 * generic model named by namespace and key. Each call hands it the entity at zero offset, with the
 * entity's own yaw field and partialTicks.
 */
package fr.zenvotec.ngvehicles.client.render.vehicles;

import fr.zenvotec.ngupgrades.client.model.GenericGeckoEntityModel;
import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderVehicle;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySnowHarvesterTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import software.bernie.geckolib3.renderers.geo.GeoEntitySimpleRenderer;

public class RenderSnowHarvesterTrailer extends AbstractRenderVehicle
{
	private final GeoEntitySimpleRenderer<EntitySnowHarvesterTrailer> entityRenderer = new
		GeoEntitySimpleRenderer<>(new GenericGeckoEntityModel("ngvehicles", "snowHarvesterTrailer"));

	@Override
	public void render(EntityVehicle entity, float partialTicks)
	{
		entityRenderer.func_76986_a(entity, 0, 0, 0, entity.field_70177_z, partialTicks);
	}
}
