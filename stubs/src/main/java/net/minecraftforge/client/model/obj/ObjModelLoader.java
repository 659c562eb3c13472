// Stand-in for Forge 1.6.4's ObjModelLoader (net.minecraftforge.client.model.obj.ObjModelLoader): reads the .obj's vertices and faces; a missing file gives an empty model.
package net.minecraftforge.client.model.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.ModelFormatException;

public class ObjModelLoader {
    public ObjModelLoader() {}

    public IModelCustom loadInstance(String resourceName, URL resource) throws ModelFormatException {
        WavefrontObject model = new WavefrontObject();
        // A null URL gives an empty model in this stub; Forge's loader opens the URL with no such
        // check, so it fails.
        if (resource == null) {
            return model;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(resource.openStream(), "UTF-8"));
            try {
                String line;
                int number = 0;
                while ((line = reader.readLine()) != null) {
                    number++;
                    try {
                        model.readLine(line.trim());
                    } catch (RuntimeException e) {
                        throw new ModelFormatException("Error parsing line " + number + " of " + resourceName + ": " + line, e);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new ModelFormatException("IO exception reading model " + resourceName, e);
        }
        return model;
    }
}
