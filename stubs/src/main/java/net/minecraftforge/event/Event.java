// Stand-in for Forge 1.6.4's Event (net.minecraftforge.event.Event): the base of what the event bus posts.
package net.minecraftforge.event;

public class Event {
    private boolean canceled;

    public Event() {}

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
