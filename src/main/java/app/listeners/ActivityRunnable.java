package app.listeners;

import app.callback.ActivityCallback;

import com.priraren.dearlottery.ui.search.DetailsActivity;

import h.G_2;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final ActivityCallback holder;

    public ActivityRunnable(ActivityCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ActivityCallback callback = holder;
                ((DetailsActivity) callback.activity).runWhenReady(new G_2(callback,
                        11));
                return;
            default:
                ((DetailsActivity) holder.activity).reload();
                return;
        }
    }
}
