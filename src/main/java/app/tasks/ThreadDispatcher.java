/*
 * A TaskExecutor that runs disk work on a fixed pool of four threads. It posts main-thread work
 * through a Handler on the main looper, created on first use. The handler is made asynchronous
 * where possible, so its messages are not held back by synchronization barriers.
 */
package app.tasks;

import androidx.arch.core.executor.TaskExecutor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadDispatcher extends TaskExecutor {

    public final ExecutorService executor = Executors.newFixedThreadPool(4, new DiskIoThreadFactory());

    public volatile Handler mainHandler;

    public final Object lock = new Object();

    /**
     * API 28 and later have Handler.createAsync. Earlier versions reach the (Looper, Callback,
     * boolean) constructor by reflection with async true, and any reflection failure falls back to
     * a plain Handler.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        try {
            Class[] clsArr = {Looper.class, Handler.Callback.class, Boolean.TYPE};
            Constructor declaredConstructor = Handler.class.getDeclaredConstructor(clsArr);
            Object[] objArr = {looper, null, Boolean.TRUE};
            return (Handler) declaredConstructor.newInstance(objArr);
        } catch (IllegalAccessException e) {
            return new Handler(looper);
        } catch (InstantiationException e2) {
            return new Handler(looper);
        } catch (NoSuchMethodException e3) {
            return new Handler(looper);
        } catch (InvocationTargetException e4) {
            return new Handler(looper);
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked creation under lock; the volatile field lets other threads see the
        // finished handler.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        // Compares thread identity, so it answers correctly from any thread, including ones
        // without a Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
