// Stand-in for Forge 1.6.4's ModelFormatException (net.minecraftforge.client.model.ModelFormatException): a model file that cannot be read.
package net.minecraftforge.client.model;

public class ModelFormatException extends RuntimeException {
    public ModelFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
