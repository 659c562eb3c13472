// Stand-in for Minecraft 1.6.4's DamageSource (net.minecraft.util.DamageSource): a named damage type.
package net.minecraft.util;

public class DamageSource {
    protected DamageSource(String damageType) {
    }

    /** setDamageBypassesArmor: armour is not modelled here. */
    protected DamageSource func_76348_h() {
        return this;
    }

    /** getEntity: the entity to blame, none for a plain source. */
    public net.minecraft.entity.Entity func_76346_g() {
        return null;
    }
}
