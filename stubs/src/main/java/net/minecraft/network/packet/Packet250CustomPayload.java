package net.minecraft.network.packet;


public class Packet250CustomPayload extends Packet {
    public byte[] field_73629_c;
}
