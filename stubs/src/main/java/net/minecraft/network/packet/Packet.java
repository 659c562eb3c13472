package net.minecraft.network.packet;


public abstract class Packet {
}
