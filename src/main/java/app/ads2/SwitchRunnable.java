package app.ads2;

import app.ui.dialog.RetryCallback;

/**
 * Runnable that calls one of two methods of a {@link RetryCallback}, chosen by mode.
 */
public final class SwitchRunnable implements Runnable {

    public final int mode;
    public final RetryCallback target;

    public SwitchRunnable(RetryCallback target, int selectedType) {
        this.mode = selectedType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.onConnected();
                break;
            default:
                target.onRetry();
                break;
        }
    }
}
