// Stand-in for Minecraft 1.6.4's Material (net.minecraft.block.material.Material): named constants only, no physics.
package net.minecraft.block.material;

public class Material {
    /** iron */
    public static Material field_76243_f = new Material("iron");
    /** wood */
    public static Material field_76245_d = new Material("wood");
    /** Materials of the vanilla blocks this stand-in holds (plain names: the mod names none of them). */
    public static Material ground = new Material("ground");
    public static Material grass = new Material("grass");
    public static Material water = new Material("water");
    public static Material plants = new Material("plants");
    public static Material snow = new Material("snow");
    public static Material rock = new Material("rock");
    public static Material glass = new Material("glass");
    public static Material tnt = new Material("tnt");
    public static Material circuits = new Material("circuits");
    public static Material craftedSnow = new Material("craftedSnow");

    private final String name;

    public Material(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
