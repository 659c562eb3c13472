// Stand-in for Forge 1.6.4's IModelCustom (net.minecraftforge.client.model.IModelCustom): a loaded model that can draw itself.
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();
}
