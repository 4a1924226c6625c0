package app.listeners;

import app.ui.dialog.RetryCallback;
import app.ui.wrapper.SwitchingCallback;

import com.priraren.dearlottery.ui.search.DetailsActivity;

/** Kind 11: the number search could not reach the server; "try again" searches again, giving up closes. */
public final class SearchRetryCallback implements RetryCallback {
    public final SwitchingCallback callback;
    public final int kind;

    public SearchRetryCallback(SwitchingCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onConnected() {
        ((DetailsActivity) callback.target).onReady();
    }

    @Override
    public void onRetry() {
        ((DetailsActivity) callback.target).finish();
    }
}
