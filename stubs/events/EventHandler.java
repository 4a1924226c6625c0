// Stand-in for an unidentified library listener that R8 merged into app.ui.MultiCallback.
package events;

public interface EventHandler {
    void onAdded(EventData data);

    void onChanged(EventData data);

    void onRemoved(EventData data);

    void onCleared();

    void onReleased();
}
