// Stand-in for datatransport's SQLiteEventStore.loadEvents cursor lambda (not on this app's class path).
package theme;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

import persistence.DatabaseFunction;
import persistence.PersistedEvent;
import records.EventRecord;
import transport.DeliveryContext;

/**
 * The store and kind arguments are ignored here, each record gets an empty map, and only cursor
 * columns 0, 1, 2 and 5 are read.
 */
public final class ThemeArray implements DatabaseFunction {
    private final List events;
    private final DeliveryContext context;

    public ThemeArray(Object store, Object events, Object context, int kind) {
        this.events = (List) events;
        this.context = (DeliveryContext) context;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            EventRecord record = new EventRecord(cursor.getString(1), cursor.getLong(2), cursor.getBlob(5), new HashMap<>());
            events.add(new PersistedEvent(cursor.getLong(0), context, record));
        }
        return null;
    }
}
