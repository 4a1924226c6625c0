// Stand-in for datatransport's SQLiteEventStore.Metadata (private).
package persistence;

public final class MetadataEntry {
    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
