package net.minecraft.client.entity;


public class EntityClientPlayerMP extends EntityPlayerSP {
}
