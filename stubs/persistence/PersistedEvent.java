// Stand-in for datatransport's scheduling.persistence.PersistedEvent (not on this app's class path).
package persistence;

import records.EventRecord;
import transport.DeliveryContext;

public final class PersistedEvent {
    public final long id;
    public final DeliveryContext context;
    public final EventRecord record;

    public PersistedEvent(long id, DeliveryContext context, EventRecord record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }
}
