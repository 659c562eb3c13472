package net.minecraftforge.client.model.obj;

import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.ModelFormatException;

public class ObjModelLoader {
    public ObjModelLoader() {}
    public IModelCustom loadInstance(String resourceName, java.net.URL resource) throws ModelFormatException { return null; }
}
