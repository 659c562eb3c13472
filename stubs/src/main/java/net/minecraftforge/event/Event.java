package net.minecraftforge.event;


public class Event {
    public Event() {}
    public void setCanceled(boolean cancel) {}
}
