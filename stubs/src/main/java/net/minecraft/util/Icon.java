package net.minecraft.util;


public interface Icon {
}
