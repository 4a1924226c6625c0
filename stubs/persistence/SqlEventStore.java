// Stand-in for datatransport's SQLiteEventStore (not on this app's class path): only the members the tree calls.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.PayloadEncoding;
import transport.DeliveryContext;

public class SqlEventStore implements EventRepository {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public static final class Config {
        public int loadBatchSize = 200;
    }

    public final Config config = new Config();
    private final SQLiteDatabase database;

    public SqlEventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Begins the transaction once, without the library's retry while the database is locked.
     */
    public Object inTransaction(DatabaseFunction function) {
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static Long getContextId(SQLiteDatabase db, DeliveryContext context) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)}, null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    public static Object tryWithCursor(Cursor cursor, DatabaseFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Unlike the library, which takes only persisted events, plain ids are also written as they
     * are.
     */
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(id instanceof PersistedEvent ? ((PersistedEvent) id).id : id);
        }
        return builder.append(')').toString();
    }
}
