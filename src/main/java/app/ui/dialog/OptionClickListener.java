/*
 * Click handler for PromptDialog controls. Every action code dismisses the dialog. Only action 4
 * first passes the prompt's action value to the dialog's ResultActionHandler.
 */
package app.ui.dialog;

import handlers.ResultActionHandler;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {

    public final int action;
    public final PromptDialog dialog;

    public OptionClickListener(PromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action) {

            case 0:
                this.dialog.dismiss();
                break;

            case 1:
                this.dialog.dismiss();
                break;

            case 2:
                this.dialog.dismiss();
                break;

            case 3:
                this.dialog.dismiss();
                break;

            case 4:

                final PromptDialog dialog = this.dialog;
                // The handler is read from the dialog at click time, so a later change to
                // dialog.listener takes effect.
                final ResultActionHandler listener = dialog.listener;

                if (listener != null) {
                    // The handler is called before the dismissal and receives actionValue cast to
                    // String. A null handler skips straight to the dismissal.
                    listener.onAction(
                            (String) dialog.content.actionValue);
                }
                dialog.dismiss();
                break;

            default:
                this.dialog.dismiss();
                break;
        }
    }
}
