package net.minecraftforge.client.model;


public interface IModelCustom {
    void renderAll();
}
