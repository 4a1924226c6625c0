package app.ui;

/**
 * A step run on the UI thread for its target; what it does depends on kind. Add a case per kind.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // kind 27: ResultDispatcher, after the PDF download of PdfActivity (SEARCH)
            case 27:
                // the PDF download finished: the next interstitial is prepared
                ((app.ads2.BaseAdActivity) ((app.events.ResultDispatcher) target).second).showAdSafely();
                break;
        }
    }
}
