package ui;

import app.ui.wrapper.SwitchingCallback;

import com.priraren.dearlottery.ui.BumperActivity;

/** Bumper answers: kind 0 the request failed (error view with Retry), kind 1 done (next interstitial). */
public final class UiTask implements Runnable {
    public final SwitchingCallback callback;
    public final int kind;

    public UiTask(SwitchingCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        BumperActivity activity = (BumperActivity) callback.target;
        if (kind == 0) {
            activity.onError();
        } else {
            activity.showAdSafely();
        }
    }
}
