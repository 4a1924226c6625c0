package actions;

import com.priraren.dearlottery.ui.view.DashActivity;

/** Kind 26, posted half a second after the dashboard opens: preloads the next interstitial. */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DashActivity) target).showAdSafely();
    }
}
