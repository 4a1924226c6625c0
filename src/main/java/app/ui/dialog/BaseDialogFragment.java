/*
 * Base dialog fragment that shows itself only when the host activity and its FragmentManager can
 * still accept a transaction. It keeps two flags that subclasses read: showRequested is set by
 * show() and showSafely() and cleared on failure and in onDestroy(). dismissRequested is set by
 * dismiss(), and by callers that dismiss another way. It also gives each dialog window a
 * transparent background.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Simple class name, used as the prefix of the fragment tag in showSafely().
     */
    public final String tag;
    public boolean showRequested;
    public boolean dismissRequested;
    public BaseDialogFragment() {

        this.tag = this.getClass().getSimpleName();
        this.showRequested = false;
        this.dismissRequested = false;
    }

    /**
     * Returns whether the dialog is, or now will be, shown. A fragment that is already added only
     * marks showRequested and reports true. Otherwise it fails, with showRequested cleared, when
     * the activity is null, finishing or destroyed, or when the manager has saved its state or is
     * destroyed. A transaction committed after state is saved would throw.
     */
    public boolean showSafely(FragmentActivity activity) {

        if (this.isAdded()) {

            this.showRequested = true;
            return true;
        }

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {

            this.showRequested = false;
            return false;
        }

        final FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved() || manager.isDestroyed()) {

            this.showRequested = false;
            return false;
        }

        try {

            // The millisecond timestamp makes each tag distinct, for example
            // "LoadingDialogFragment_" followed by the current time, so two shows never share a
            // tag.
            this.show(activity.getSupportFragmentManager(), this.tag + "_" + System.currentTimeMillis());
            this.showRequested = true;
            return true;

        } catch (Exception e) {

            this.showRequested = false;
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (FragmentManager.isLoggingEnabled(2)) { this.toString(); }
        setStyle(0, 2131952373);
    }

    /**
     * Returns null and creates no view. Subclasses call it only for the side effect of clearing
     * the window background, then inflate their own layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bx) {

        final Dialog dialog = this.getDialog();
        if (dialog != null) {

            final Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        return null;
    }

    @Override
    public final void dismiss() {

        // Set before the framework dismissal, so state-saving code in subclasses sees the
        // dismissal as already requested.
        this.dismissRequested = true;
        super.dismiss();
    }

    @Override
    public final void onDestroy() {

        this.showRequested = false;
        super.onDestroy();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {

        this.showRequested = true;
        super.show(manager, tag);
    }
}
