package app.resources;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import sync.SyncLock;
import util.Closeables;

public final class ResourceHolder {

    public final SyncLock lock = new SyncLock();
    public final LinkedHashMap cache = new LinkedHashMap<>();
    public final LinkedHashSet tags = new LinkedHashSet<>();

    public volatile boolean closed = false;

    public ResourceHolder() {
    }

    public static void closeQuietly(AutoCloseable closeable) {
        try {
            if (closeable != null) {
                Closeables.close(closeable);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
