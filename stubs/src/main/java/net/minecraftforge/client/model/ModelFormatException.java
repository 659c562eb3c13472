package net.minecraftforge.client.model;


public class ModelFormatException extends RuntimeException {
}
