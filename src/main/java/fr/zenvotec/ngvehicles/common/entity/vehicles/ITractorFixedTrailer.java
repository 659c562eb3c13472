package fr.zenvotec.ngvehicles.common.entity.vehicles;

import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.inventory.StorageInventory;

/**
 * A trailer the tractor takes into itself when bound: the trailer entity goes and the tractor
 * turns into its type, keeping its inventory.
 */
public interface ITractorFixedTrailer {
    boolean hasInventory();

    StorageInventory getInventory();

    EntityTrailer getEntity();

    EntityTractor.EnumTractor getType();
}
