package listeners;

import android.view.View;

import com.priraren.dearlottery.ui.view.LiveActivity;

/** The live screen's buttons: kind 0 Retry (loads the page again), kind 1 Close. */
public final class LiveClickListener implements View.OnClickListener {
    public final LiveActivity activity;
    public final int kind;

    public LiveClickListener(LiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onReady();
        } else {
            activity.finish();
        }
    }
}
