package tasks;

import app.ui.dialog.RetryCallback;

import com.priraren.dearlottery.ui.PrivacyActivity;

/** Kind 8: the privacy page could not load offline; "try again" reloads, giving up closes. */
public final class ReloadAction implements RetryCallback {
    public final PrivacyActivity activity;
    public final int kind;

    public ReloadAction(PrivacyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConnected() {
        activity.loadContent();
    }

    @Override
    public void onRetry() {
        activity.finish();
    }
}
