// Stand-in for Forge 1.6.4's RenderGameOverlayEvent (net.minecraftforge.client.event.RenderGameOverlayEvent): posted while the HUD is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.event.Event;

/**
 * Only ALL is defined in this stub; Forge's ElementType also lists each separate HUD element.
 */
public class RenderGameOverlayEvent extends Event {
    public final float partialTicks;
    public final ScaledResolution resolution;
    public final int mouseX;
    public final int mouseY;
    public final RenderGameOverlayEvent.ElementType type;

    public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY) {
        this.partialTicks = partialTicks;
        this.resolution = resolution;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.type = null;
    }

    private RenderGameOverlayEvent(RenderGameOverlayEvent parent, RenderGameOverlayEvent.ElementType type) {
        this.partialTicks = parent.partialTicks;
        this.resolution = parent.resolution;
        this.mouseX = parent.mouseX;
        this.mouseY = parent.mouseY;
        this.type = type;
    }

    public static enum ElementType {
        ALL;
    }

    /** Posted after an element (ALL: the whole HUD) is drawn. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(RenderGameOverlayEvent parent, RenderGameOverlayEvent.ElementType type) {
            super(parent, type);
        }
    }
}
