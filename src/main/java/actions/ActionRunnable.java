package actions;

import app.ads.AdCallback;

/**
 * A step posted to the main thread; the meaning of the two objects depends on kind.
 * Kind 13: the ads SDK has started, hand control back to the waiting callback.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                ((AdCallback) first).onDone();
                break;
            }
        }
    }
}
