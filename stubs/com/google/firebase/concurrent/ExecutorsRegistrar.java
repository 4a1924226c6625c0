// Stand-in for firebase-common's ExecutorsRegistrar lazy executors (package-private).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import registry.LazyRef;

/**
 * Plain JDK pools, without Firebase's named, prioritized worker threads.
 */
public final class ExecutorsRegistrar {
    public static final LazyRef BG_EXECUTOR = new LazyRef(() -> Executors.newScheduledThreadPool(4));
    public static final LazyRef LITE_EXECUTOR = new LazyRef(() -> Executors.newScheduledThreadPool(2));
    public static final LazyRef BLOCKING_EXECUTOR = new LazyRef(Executors::newSingleThreadScheduledExecutor);

    private ExecutorsRegistrar() {
    }
}
