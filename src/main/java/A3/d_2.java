package A3;

import app.listeners.SearchResultCallback;

/** Kind 23: after a ticket check's answer, the next interstitial is prepared. */
public final class d_2 implements Runnable {
    public final SearchResultCallback callback;
    public final int kind;

    public d_2(SearchResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.activity.showAdSafely();
    }
}
