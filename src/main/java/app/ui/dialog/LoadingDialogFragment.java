/*
 * Loading indicator dialog fragment that inflates a fixed layout and dismisses itself whenever its
 * host stops.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadingDialogFragment extends BaseDialogFragment {

    public LoadingDialogFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bs) {

        super.onCreateView(inflater, viewGroup, bs);
        return inflater.inflate(2131427414, viewGroup, false);
    }

    @Override
    public final void onStop() {

        super.onStop();
        // Dismissing in onStop() means the loader never survives the app going to the background,
        // and it is not shown again on return.
        this.dismiss();
    }
}
