/*
 * Settles the outcome of one upload attempt for a delivery context in the SQLite events table,
 * then asks the scheduler for further uploads. The constructor captures the uploader, its
 * response, the ids of the events that were sent, the context and the current attempt count, and
 * run() reads them once and branches on the response status. With status 2 the sent events are
 * kept and charged one more attempt. With any other status they are deleted, and a new cycle is
 * scheduled only if events are still queued for the context.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import backend.UploadResponse;

import guard.CriticalSection;

import persistence.EventRepository;
import persistence.SqlEventStore;

import timing.NextCallTimeUpdate;

import transport.DeliveryContext;

public final class EventCleanupTask implements CriticalSection {
    public final EventUploader store;
    public final UploadResponse attempt;
    public final Iterable eventIds;
    public final DeliveryContext key;
    public final int attemptCount;

    public EventCleanupTask(EventUploader uploader, UploadResponse response, Iterable iterable, DeliveryContext context, int attemptCount) {
        this.store = uploader;
        this.attempt = response;
        this.eventIds = iterable;
        this.key = context;
        this.attemptCount = attemptCount;
    }

    @Override
    public final Object run() {
        EventUploader uploader = this.store;
        UploadScheduler scheduler = uploader.scheduler;
        EventRepository repository = uploader.store;
        UploadResponse response = this.attempt;
        int status = response.status;
        Iterable iterable = this.eventIds;
        DeliveryContext context = this.key;
        if (status == 2) {
            SqlEventStore eventStore = (SqlEventStore) repository;
            eventStore.getClass();
            if (iterable.iterator().hasNext()) {
                // The ids are written into the SQL text as an IN list, and the hasNext check above
                // skips the statement entirely when no ids were sent.
                String format = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqlEventStore.toIdList(iterable);
                SQLiteDatabase database = eventStore.getDatabase();
                // The increment and the purge share one transaction, so a row is removed in the
                // same step that brings it to the limit; for example, a row at 15 attempts goes to
                // 16 and is deleted.
                database.beginTransaction();
                try {
                    database.compileStatement(format).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // Retries with the attempt count raised by one, whether or not any rows were updated.
            scheduler.schedule(context, this.attemptCount + 1, false);
            return null;
        }
        SqlEventStore eventStore = (SqlEventStore) repository;
        eventStore.getClass();
        if (iterable.iterator().hasNext()) {
            String format = "DELETE FROM events WHERE _id in " + SqlEventStore.toIdList(iterable);
            eventStore.getDatabase().compileStatement(format).execute();
        }
        if (response.status == 1) {
            // For example, a clock at 1000 ms and nextRequestMillis of 500 store 1500 as the
            // context's next allowed call time.
            long timestamp = uploader.clock.getTime() + response.nextRequestMillis;
            eventStore.getClass();
            eventStore.inTransaction(new NextCallTimeUpdate(timestamp, context));
        }
        SQLiteDatabase database = eventStore.getDatabase();
        database.beginTransaction();
        Boolean exists;
        try {
            Long transportId = SqlEventStore.getContextId(database, context);
            // A context with no stored id cannot own any events, so the row query is skipped.
            if (transportId == null) {
                exists = Boolean.FALSE;
            } else {
                Cursor cursor = eventStore.getDatabase().rawQuery(
                    "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                    new String[]{transportId.toString()}
                );
                try {
                    exists = cursor.moveToNext();
                } finally {
                    cursor.close();
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // A fresh cycle starting at attempt 1 is scheduled only when at least one event row
        // remains for the context.
        if (exists) {
            scheduler.schedule(context, 1, true);
        }
        return null;
    }
}
