// Stand-in for an unidentified library listener fan-out interface that R8 merged into app.ui.MultiCallback.
package events;

public interface EventDispatcher {
    void handleEvent(EventHandler handler, EventData data);
}
