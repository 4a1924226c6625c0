/*
 * Non-cancelable image dialog fragment. It can schedule a delayed action after 20 seconds and
 * reports a successful show to a DialogCallback. Across state saving, it stores whether it was
 * visible and not dismissed. On restore it dismisses itself if so, so a recreated dialog is
 * closed, not shown again.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import app.ui.ActionRunnable;

public class ImageDialogFragment extends BaseDialogFragment {

    /**
     * When true, showSafely() posts ActionRunnable with this fragment and code 17 before trying to
     * show.
     */
    public boolean autoDismiss = false;
    public ImageView imageView;
    public DialogCallback listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Applies to the dialog when it is later created. The direct call below covers a dialog
        // that already exists.
        this.setCancelable(false);

        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bs) {

        super.onCreateView(inflater, viewGroup, bs);
        final View view = inflater.inflate(2131427413, viewGroup, false);
        this.imageView = view.findViewById(2131230909);
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle bs) {

        super.onSaveInstanceState(bs);
        // Saves true only when a show was requested and no dismissal was. Visible and not
        // dismissed saves true. Dismissed saves false, even if it had been shown.
        bs.putBoolean("c", this.dismissRequested ? false : this.showRequested);
    }

    @Override
    public final void onViewStateRestored(Bundle bs) {

        super.onViewStateRestored(bs);
        // A set dismissRequested means this fragment has already handled a dismissal itself, so
        // the saved flag is ignored and the request is consumed by resetting it.
        if (!this.dismissRequested) {

            // A true saved flag makes the restored dialog dismiss itself rather than reappear.
            if (bs != null && bs.getBoolean("c", false)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    // Continue
                }
            }

        } else {
            this.dismissRequested = false;
        }
    }

    @Override
    public final boolean showSafely(FragmentActivity activity) {

        if (this.autoDismiss) {
            (new Handler(Looper.getMainLooper()))
                    .postDelayed(new ActionRunnable(this, 17), 20000L);
        }

        final boolean showed = super.showSafely(activity);
        if (showed) {
            // onShown() fires only after a successful show and only when a listener is set.
            if (this.listener != null) {
                this.listener.onShown(this);
            }
        }
        return showed;
    }
}
