/*
 * Runnable that shows an ad on the ReportActivity held as a MultiCallback's target; both branches
 * do the same, so mode has no effect.
 */
package app.listeners;

import app.ads2.MultiCallback;

import com.priraren.dearlottery.ui.search.ReportActivity;

public final class ReportRunnable implements Runnable {
    public final int mode;
    public final MultiCallback holder;

    public ReportRunnable(MultiCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The holder's target must be a ReportActivity or the cast throws.
        switch (mode) {
            case 0:
                MultiCallback callback = holder;
                ((ReportActivity) callback.target).showAdSafely();
                return;
            default:
                ((ReportActivity) holder.target).showAdSafely();
        }
    }
}
