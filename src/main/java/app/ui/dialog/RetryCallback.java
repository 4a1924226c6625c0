/*
 * Outcomes reported by ConnectionDialogFragment buttons. onConnected() follows a successful
 * connectivity check, and onRetry() follows a press of the retry button.
 */
package app.ui.dialog;

public interface RetryCallback {

    void onRetry();

    void onConnected();
}
