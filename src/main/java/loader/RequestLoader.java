package loader;

import android.content.Context;

import net.WebClient;

import java.io.File;

/**
 * State of one result picture: its listener, the context, the running download and the folder
 * the pictures are kept in.
 */
public final class RequestLoader {
    public static File cacheDir;
    public Object listener;
    public Context context;
    public WebClient request;

    /** The int is the merged-class number R8 gave this class; it has one behaviour. */
    public RequestLoader(int kind) {
    }

    /** Makes sure the picture folder exists. */
    public final void prepare() {
        cacheDir = new File(context.getCacheDir(), "results");
        cacheDir.mkdirs();
    }

    /** Stops a running download and drops the listener, so no late answer touches the screen. */
    public final void release() {
        listener = null;
        if (request != null && request.activeCall != null) {
            request.activeCall.cancel();
        }
    }
}
