// Stand-in for Forge 1.6.4's FluidStack (net.minecraftforge.fluids.FluidStack): only named as a parameter type by the mod; no fluids here.
package net.minecraftforge.fluids;

public class FluidStack {
}
