// Stand-in for Minecraft 1.6.4's Packet: the base of the network packets.
package net.minecraft.network.packet;


public abstract class Packet {
}
