package net.minecraft.network;


public interface INetworkManager {
}
