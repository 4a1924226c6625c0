/*
 * Once posted, this builds the hint popup, drops it down below the check screen's submit card and
 * records the hint as shown so it does not return.
 */
package handlers;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.search.CheckActivity;

import helpers.ResultHelper;

/** Kind 22: the check screen's first-run hint on the scan button, shown once. */
public final class TutorialRunnable implements Runnable {
    public final CheckActivity activity;
    public final int kind;

    public TutorialRunnable(CheckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A popup needs a live window, so a closing screen skips the hint and leaves it unmarked,
        // letting it show on a later visit.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.resultHelper = new ResultHelper(activity, activity.getString(R.string.scan_hint));
        activity.resultHelper.showAsDropDown(activity.submitCard);
        activity.markShown(R.string.key_shown_tutorial);
    }
}
