package app.ui;

import app.ads2.BaseAdActivity;
import app.events.ResultDispatcher;
import app.listeners.SearchResultCallback;
import app.ui.dialog.BaseDialogFragment;
import app.ui.wrapper.SwitchingCallback;

import com.priraren.dearlottery.ui.BumperActivity;
import com.priraren.dearlottery.ui.view.DashActivity;

/**
 * The app's (target, kind) Runnable, run on the UI thread or posted; what it does depends on kind.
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
            case 0:
                // the bumper draws could not be loaded: error view with Retry
                ((BumperActivity) ((SwitchingCallback) target).target).onError();
                break;
            case 1:
                // the bumper draws are shown: the next interstitial is prepared
                ((BumperActivity) ((SwitchingCallback) target).target).showAdSafely();
                break;
            case 17:
            case 18: {
                // close a dialog that may still be up: 17 the "ad is loading" image dialog, 18 the loading
                // overlay shown while the ads start. The screen may have been left, its state saved already.
                BaseDialogFragment dialog = (BaseDialogFragment) target;
                if (dialog.isAdded()) {
                    dialog.dismissRequested = true;
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 23:
                // the ticket check answered: the next interstitial is prepared
                ((SearchResultCallback) target).activity.showAdSafely();
                break;
            case 26:
                // half a second after the dashboard opened: the next interstitial is prepared
                ((DashActivity) target).showAdSafely();
                break;
            case 27:
                // the PDF download finished: the next interstitial is prepared
                ((BaseAdActivity) ((ResultDispatcher) target).second).showAdSafely();
                break;
        }
    }
}
