/*
 * Callbacks that receive the ImageDialogFragment concerned.
 */
package app.ui.dialog;

public interface DialogCallback {

    void onCreated(ImageDialogFragment fragment);

    void onShown(ImageDialogFragment fragment);
}
