// Stand-in for datatransport's SQLiteEventStore.recordNextCallTime lambda (not on this app's class path).
package timing;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import persistence.DatabaseFunction;
import transport.DeliveryContext;

public final class NextCallTimeUpdate implements DatabaseFunction {
    private final long timestamp;
    private final DeliveryContext context;

    public NextCallTimeUpdate(long timestamp, DeliveryContext context) {
        this.timestamp = timestamp;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", timestamp);
        String[] args = {context.backendName, String.valueOf(context.priority)};
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
