package I;

import app.events.ResultDispatcher;
import app.listeners.SearchResultCallback;

/** Kind 23: the ticket check could not reach the server; the connection dialog offers a retry. */
public final class m_2 implements Runnable {
    public final int kind;
    public final SearchResultCallback callback;
    public final String url;

    public m_2(int kind, SearchResultCallback callback, String url) {
        this.kind = kind;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing() && !callback.activity.isDestroyed()) {
            callback.activity.showDialog(new ResultDispatcher(callback, url, 12, false));
        }
    }
}
