/*
 * Network-error dialog fragment whose layout depends on orientation. It wires two cards to
 * ButtonClickListener: action 0 checks the connection, and action 1 retries. Outcomes are reported
 * through the listener field.
 */
package app.ui.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public class ConnectionDialogFragment extends BaseDialogFragment {

    /**
     * Receives onConnected() or onRetry() from ButtonClickListener. It may be null, and then the
     * click only closes the dialog.
     */
    public RetryCallback listener;

    public ConnectionDialogFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bs) {

        // Called only for its side effect of a transparent window background. Its returned view is
        // null and is not used.
        super.onCreateView(inflater, viewGroup, bs);
        // The layout is chosen anew on each view creation, so after a rotation the matching layout
        // is inflated.
        final View view = inflater.inflate(requireContext().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                2131427472 :
                2131427471, viewGroup, false);

        ((CardView) view.findViewById(2131230890))
                .setOnClickListener(new ButtonClickListener(this, 0));
        ((CardView) view.findViewById(2131230870))
                .setOnClickListener(new ButtonClickListener(this, 1));
        return view;
    }
}
