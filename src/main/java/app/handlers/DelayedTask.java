package app.handlers;

import app.ui.dialog.BaseDialogFragment;

/**
 * Posted with a delay to close a dialog that may still be up: kind 17 the "ad is loading" image
 * dialog, kind 18 the loading overlay shown while the ads start.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both kinds close their dialog. The screen may have been left meanwhile, so its state
        // may be saved already.
        BaseDialogFragment dialog = (BaseDialogFragment) target;
        if (dialog.isAdded()) {
            dialog.dismissRequested = true;
            dialog.dismissAllowingStateLoss();
        }
    }
}
