/*
 * Groups shared state: a lock object, an insertion-ordered cache map and tag set, and a closed
 * flag. It also has a static helper for closing an AutoCloseable.
 */
package app.resources;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.lifecycle.viewmodel.internal.SynchronizedObject;


public final class ResourceHolder {

    public final SynchronizedObject lock = new SynchronizedObject();
    public final LinkedHashMap cache = new LinkedHashMap<>();
    public final LinkedHashSet tags = new LinkedHashSet<>();

    /**
     * Volatile, so a write on one thread is seen by readers on other threads without holding the
     * lock.
     */
    public volatile boolean closed = false;

    public ResourceHolder() {
    }

    /**
     * A null argument is skipped. Any exception from close() is rethrown wrapped in a
     * RuntimeException, so callers still see the failure unchecked.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
