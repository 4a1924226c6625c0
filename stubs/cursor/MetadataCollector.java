// Stand-in for datatransport's SQLiteEventStore.loadMetadata cursor lambda (not on this app's class path).
package cursor;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import persistence.DatabaseFunction;
import persistence.MetadataEntry;

public final class MetadataCollector implements DatabaseFunction {
    private final HashMap map;

    public MetadataCollector(HashMap map) {
        this.map = map;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            Long eventId = cursor.getLong(0);
            Set entries = (Set) map.get(eventId);
            if (entries == null) {
                entries = new HashSet();
                map.put(eventId, entries);
            }
            entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
