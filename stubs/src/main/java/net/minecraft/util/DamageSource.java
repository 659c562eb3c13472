// Stand-in for Minecraft 1.6.4's DamageSource (net.minecraft.util.DamageSource): a named damage type.
package net.minecraft.util;

public class DamageSource {
    public String field_76373_n;
    private boolean bypassesArmor;

    protected DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    protected DamageSource func_76348_h() {
        this.bypassesArmor = true;
        return this;
    }

    /** getEntity: the entity to blame, none for a plain source. */
    public net.minecraft.entity.Entity func_76346_g() {
        return null;
    }
}
