/*
 * Click handler for the two buttons of ConnectionDialogFragment, chosen by the action code. Action
 * 0 checks whether a network is currently active. If one is, it calls the owner's
 * RetryCallback.onConnected() and closes the dialog. If not, it does nothing and the dialog stays
 * open. Any other code calls onRetry() and closes the dialog unconditionally.
 */
package app.ui.dialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ConnectionDialogFragment owner;

    public ButtonClickListener(ConnectionDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        
        RetryCallback callback;
        ConnectionDialogFragment fragment;

        switch (this.action) {

            case 0:

                fragment = this.owner;
                // Starts false, so a missing context, a missing service or any exception all count
                // as offline.
                boolean connected = false;

                Context context = fragment.getContext();
                if (context != null) {

                    final ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

                    if (connectivityManager != null) {

                        try {
                            // On Q and later, connectivity is judged from the active network's
                            // capabilities. Older versions fall back to NetworkInfo.isConnected().
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                final Network network = connectivityManager.getActiveNetwork();
                                final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

                                if (capabilities != null) {

                                    // Having any of transport types 0, 1 or 3 counts as connected.
                                    // A network with capabilities but none of these transports
                                    // stays false.
                                    connected = capabilities.hasTransport(0) ||
                                            capabilities.hasTransport(1) ||
                                            capabilities.hasTransport(3);
                                }
                            } else {
                                final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                                if (networkInfo != null) {
                                    connected = networkInfo.isConnected();
                                }
                            }
                        } catch (Exception e) {
                            connected = false;
                        }
                    }
                }

                // When offline, the click is ignored and the dialog remains, so the user can press
                // again once a network is up.
                if (connected) {

                    callback = fragment.listener;
                    if (callback != null) {
                        callback.onConnected();
                    }

                    // dismissNow() does not go through the overridden dismiss() that sets this
                    // flag, so it is set here by hand.
                    fragment.dismissRequested = true;
                    // Removes the fragment at once instead of scheduling the removal.
                    fragment.dismissNow();
                }


                break;

            default:

                fragment = this.owner;
                callback = fragment.listener;

                if (callback != null) {
                    callback.onRetry();
                }

                fragment.dismissRequested = true;
                fragment.dismissNow();
                break;
        }
    }
}
