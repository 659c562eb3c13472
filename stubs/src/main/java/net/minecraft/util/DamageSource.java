package net.minecraft.util;


public class DamageSource {
    protected DamageSource(String damageType) {}
    protected DamageSource() {}
    protected DamageSource func_76348_h() { return null; }
}
