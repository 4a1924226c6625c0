package app.listeners;

import app.ui.wrapper.SwitchingCallback;

import com.priraren.dearlottery.ui.search.DetailsActivity;

import h.G_2;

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
            case 0:
                SwitchingCallback callback = holder;
                ((DetailsActivity) callback.target).showDialog(new G_2(callback,
                        11));
                return;
            default:
                ((DetailsActivity) holder.target).showAdSafely();
                return;
        }
    }
}
