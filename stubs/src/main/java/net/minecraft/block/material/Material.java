package net.minecraft.block.material;


public class Material {
    public static Material field_76243_f;
    public static Material field_76245_d;
}
