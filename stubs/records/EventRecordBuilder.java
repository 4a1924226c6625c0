// Stand-in for datatransport's EventInternal.Builder (not on this app's class path).
package records;

import java.util.Map;

public final class EventRecordBuilder {
    private final String transportName;
    private final long timestampMillis;
    private final byte[] payload;
    private final Map<String, String> metadata;

    EventRecordBuilder(String transportName, long timestampMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.timestampMillis = timestampMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventRecordBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    /**
     * Builds without the library's check for unset required fields, which throws
     * IllegalStateException.
     */
    public EventRecord build() {
        return new EventRecord(transportName, timestampMillis, payload, metadata);
    }
}
