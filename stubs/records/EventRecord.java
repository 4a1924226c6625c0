// Stand-in for datatransport's EventInternal (not on this app's class path).
package records;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final long timestampMillis;
    public final byte[] payload;
    /**
     * The map is kept as passed and stays modifiable; the library's metadata view is unmodifiable.
     */
    public final Map<String, String> metadata;

    public EventRecord(String transportName, long timestampMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.timestampMillis = timestampMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventRecordBuilder toBuilder() {
        return new EventRecordBuilder(transportName, timestampMillis, payload, new HashMap<>(metadata));
    }
}
