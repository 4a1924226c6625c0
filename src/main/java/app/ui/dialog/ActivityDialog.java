/*
 * Base for activity-bound dialogs. show() and dismiss() become no-ops when the activity is missing
 * or going away, and exceptions from the framework calls are swallowed, so callers never have to
 * check the activity's state themselves.
 */
package app.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

public abstract class ActivityDialog extends AppCompatDialog {

    public final Activity activity;

    public ActivityDialog(Activity activity) {

        super(activity, 2131952373);
        this.activity = activity;
    }

    /**
     * Final, so subclasses cannot bypass the null guard and the swallowed exception.
     */
    @Override
    public final void dismiss() {
        if (this.activity != null) {
            try {
                super.dismiss();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    @Override
    public final void show() {
        // Showing a dialog for a finishing or destroyed activity would fail in the framework, so
        // the call is skipped rather than attempted.
        if (this.activity != null) {
            try {
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    super.show();
                }
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Unlike the one-argument constructor, this one makes the dialog non-cancelable, both by back
     * press and by a touch outside it.
     */
    public ActivityDialog(Activity activity, int i) {

        super(activity, 2131952373);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
