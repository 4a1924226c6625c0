/*
 * Runnable for DetailsActivity UI steps: mode 0 reveals the number input, and any other mode hides
 * the hint label if there is one.
 */
package app.listeners;

import android.view.View;

import com.priraren.dearlottery.ui.search.DetailsActivity;

public final class DetailsDelayedRunnable implements Runnable {
    public final int mode;
    public final DetailsActivity activity;

    public DetailsDelayedRunnable(DetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                int i1 = DetailsActivity.DEFAULT_INDEX;
                // A posted task can run after the activity starts closing; its views are left
                // untouched in that case.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.numberInput.setVisibility(View.VISIBLE);
                return;
            default:
                int i2 = DetailsActivity.DEFAULT_INDEX;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                View lbl = activity.extraLabel;
                // If extraLabel is null, this mode does nothing.
                if (lbl != null) {
                    lbl.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
