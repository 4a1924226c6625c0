package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import compat.CompatActivity;
import fragments.FragmentHost;
import fragments.HostedDialog;

public class BaseDialogFragment extends HostedDialog {

    public final String tag;
    public boolean showRequested;
    public boolean dismissRequested;
    public BaseDialogFragment() {

        this.tag = this.getClass().getSimpleName();
        this.showRequested = false;
        this.dismissRequested = false;
    }

    public boolean showSafely(CompatActivity activity) {

        if (this.isAdded()) {

            this.showRequested = true;
            return true;
        }

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {

            this.showRequested = false;
            return false;
        }

        final FragmentHost manager = activity.getFragmentHost();
        if (manager.stateSaved || manager.isDestroyed()) {

            this.showRequested = false;
            return false;
        }

        try {

            this.show(activity.getFragmentHost(), this.tag + "_" + System.currentTimeMillis());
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
        if (FragmentHost.isLoggable(2)) { this.toString(); }
        this.style = 0;
        this.theme = 2131952373;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bx) {

        final Dialog dialog = this.dialog;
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

        this.dismissRequested = true;
        dismissInternal(false, false, false);
    }

    @Override
    public final void onDestroy() {

        this.showRequested = false;
        this.called = true;
    }

    @Override
    public final void show(FragmentHost manager, String tag) {

        this.showRequested = true;
        super.show(manager, tag);
    }
}
