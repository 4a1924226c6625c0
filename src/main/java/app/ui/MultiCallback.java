/*
 * Implements many single-method callback, factory and parser interfaces in one class. The type
 * code fixed at construction picks the branch in handleEvent, create and parseBody; the other
 * methods ignore it. Event dispatch maps codes to listener callbacks, and the factory maps codes
 * to Firebase components, executors or a version publisher. The response parser either buffers the
 * raw body bytes or parses the body as a JSON array. The cancel and failure callbacks both clear
 * App.navigationBlocked, so either outcome of a task releases that flag.
 */
package app.ui;

import com.google.android.gms.tasks.Tasks;


import com.priraren.dearlottery.app.App;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import app.ads.AdCallback;
import di.Container;
import events.EventData;
import events.EventDispatcher;
import events.EventHandler;
import okhttp3.Response;
import okhttp3.ResponseBody;
import parsing.ResponseParser;
import registry.InstanceFactory;
import registry.RegistrarHook;
import registry.TypeKey;
import okio.BufferedSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

import org.json.JSONArray;

public final class MultiCallback implements ComponentSupplier, InstanceFactory, EventDispatcher, RegistrarHook, SuccessContinuation, INativeTokenGeneratorListener, AdCallback, OnCanceledListener, OnFailureListener, IInvocationCallbackInvoker, ResponseParser {
    /**
     * Codes that match no case fall to each method's default branch, so one number can mean
     * different things in different methods; for example, 28 gives onReleased in handleEvent and a
     * VersionPublisher in create.
     */
    public final int type;

    public MultiCallback(final int type) {
        this.type = type;
    }

    @Override
    public final List getComponents(final ComponentRegistrar reg) {
        // Returns whatever list the registrar itself supplies.
        return reg.getComponents();
    }

    @Override
    public final void handleEvent(final EventHandler listener, final EventData obj1) {
        // Codes 6 to 9 map to added, changed, removed and cleared in that order, and every other
        // code calls onReleased. The event data is dropped for the cleared and released callbacks.
        switch(type) {
            case 6: {
                listener.onAdded(obj1);
                break;

            }

            case 7: {
                listener.onChanged(obj1);
                break;
            }

            case 8: {
                listener.onRemoved(obj1);
                break;
            }

            case 9: {
                listener.onCleared();
                break;
            }

            default: {
                listener.onReleased();
                break;
            }

        }
    }


    @Override
    public final Object create(final Container container) {
        switch(type) {
            case 5: {
                return AbtRegistrar.buildComponent(container);
            }

            case 15: {
                return ExecutorsRegistrar.BG_EXECUTOR.get();
            }

            case 16: {
                return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            }

            case 17: {
                return ExecutorsRegistrar.LITE_EXECUTOR.get();
            }

            case 18: {
                return UiExecutor.INSTANCE;
            }

            case 19: {
                return FirebaseInstallationsRegistrar.buildComponent(container);
            }

            default: {
                // Every VersionEntry registered in the container becomes part of the publisher's
                // entry set.
                Set set = container.getAll(TypeKey.of(VersionEntry.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Lazy creation of the shared registry with a double check: the read outside the
                // lock skips locking once the instance is set, and the second read inside the lock
                // stops two threads that both saw null from each creating one.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if(registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }

                return new VersionPublisher(set, registry);
            }

        }
    }


    @Override
    public final Object parseBody(Response response) {
        try {
            switch (type) {
                case 28: {
                    ResponseBody body = response.body();
                    final long contentLength = body.contentLength();
                    // Only a body whose declared length fits in an int can be read into a single
                    // array. OkHttp reports an unknown length as -1, which also passes this check.
                    if (contentLength <= Integer.MAX_VALUE) {
                        BufferedSource bufferedSource = body.source();
                        final byte[] rawBytes;
                        Throwable th = null;
                        // If the read fails, the source is closed before the read error
                        // propagates, and any close error is attached as suppressed so the first
                        // cause is kept.
                        try {
                            rawBytes = bufferedSource.readByteArray();
                        } catch (Throwable th3) {
                            if (bufferedSource != null) {
                                try {
                                    bufferedSource.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }

                            throw th3;
                        }
                        // After a good read, a failure to close is thrown in its own right, so
                        // bytes are returned only when the source closed without error.
                        try {
                            bufferedSource.close();
                        } catch (Throwable th2) {
                            th = th2;
                        }
                        if (th != null) {
                            throw th;
                        }
                        int length = rawBytes.length;
                        // With an unknown length of -1, any byte count is accepted. Otherwise the
                        // two must match: a declared 100 with 90 bytes read throws the mismatch
                        // IOException.
                        if (contentLength == -1 || contentLength == ((long) length)) {
                            return rawBytes;
                        }
                        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");

                    } else {
                        throw new IOException("Cannot buffer entire body for content length: " + contentLength);
                    }
                }

                default: {
                    // Reads the whole body as a string before parsing, so a body holding a JSON
                    // object or malformed text raises JSONException.
                    return new JSONArray(response.body().string());
                }

            }
        } catch (Throwable th) {
            // Checked IOException and JSONException leave through rethrowUnchecked unwrapped, so
            // callers see the original exception type. The outer throw never runs because the
            // helper always throws; it only ends the path for Java's flow checks.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.invokeCallback(invocation);
    }

    @Override
    public final Task then(Object result) {
        // Ignores the result and returns an already completed task holding null, so a chained step
        // sees success with no data.
        return Tasks.forResult(null);
    }

    @Override
    public final void onFailure(Exception e) {
        // Clears the same flag as onCanceled, so navigation is unblocked however the task ends
        // without success.
        App.navigationBlocked = false;
    }

    @Override
    public final void onReady(String token) {
        // Stores the generated native token so later reads from InMemoryTokenStorage can pick it
        // up.
        InMemoryTokenStorage.setNativeToken(token);
    }

    @Override
    public final void onCanceled() {
        App.navigationBlocked = false;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
