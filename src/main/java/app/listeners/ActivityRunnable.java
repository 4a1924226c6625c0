/*
 * Runnable that acts on the DetailsActivity held as a SwitchingCallback's target: mode 0 opens a
 * dialog wired to a SearchRetryCallback, and any other mode shows an ad.
 */
package app.listeners;

import app.ui.wrapper.SwitchingCallback;

import com.priraren.dearlottery.ui.search.DetailsActivity;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final SwitchingCallback holder;

    public ActivityRunnable(SwitchingCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            // The target is cast on every run, so the holder's target must be a DetailsActivity or
            // a ClassCastException is thrown.
            case 0:
                ((DetailsActivity) holder.target).showDialog(new SearchRetryCallback(holder,
                        11));
                return;
            default:
                ((DetailsActivity) holder.target).showAdSafely();
                return;
        }
    }
}
