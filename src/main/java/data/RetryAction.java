package data;

import app.ui.dialog.RetryCallback;

import com.priraren.dearlottery.ui.BumperActivity;

/** Kind 8: the bumper list could not load offline; "try again" reloads, giving up closes. */
public final class RetryAction implements RetryCallback {
    public final BumperActivity activity;
    public final int kind;

    public RetryAction(BumperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConnected() {
        activity.onReady();
    }

    @Override
    public void onRetry() {
        activity.finish();
    }
}
