// Stand-in for an unidentified library event payload that R8 merged into app.ui.MultiCallback.
package events;

public final class EventData {
    public final Object value;

    public EventData(Object value) {
        this.value = value;
    }
}
