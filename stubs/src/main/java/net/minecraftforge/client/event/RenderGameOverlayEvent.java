package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.event.Event;

public class RenderGameOverlayEvent extends Event {
    public float partialTicks;
    public ScaledResolution resolution;
    public RenderGameOverlayEvent.ElementType type;

    public static enum ElementType {
        ALL;
    }

    public static class Post extends RenderGameOverlayEvent {
    }
}
