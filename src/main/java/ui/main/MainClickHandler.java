/*
 * Single click listener shared by several views of the main activity, where the action number
 * fixed at construction decides what a click does. Actions 0 and 4 to 6 close the options dialog
 * and select options 0 to 3. Actions 7 to 9 close the action dialog and then accept the prompt,
 * finish the flow, or do nothing more. Action 2 reopens the selection dialog, action 3 clears the
 * session and finishes, and any other value swaps the placeholder for the content view.
 */
package ui.main;

import android.view.View;

import com.priraren.dearlottery.ui.main.MainActivity;

import app.ui.dialog.PromptDialog;

public final class MainClickHandler implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainClickHandler(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.optionsDialog.dismiss();
                activity.selectOption(0);
                return;
            case 1:
                {
                    // Action 1 closes the intro dialog and calls markShown. It then opens a plain
                    // prompt dialog without an image, whose dismissal reopens the selection dialog
                    // through MainDismissListener.
                    activity.introDialog.dismiss();
                    activity.markShown(2131886193);
                    PromptDialog dialog = new PromptDialog(activity, 0);
                    dialog.image = null;
                    dialog.simpleLayout = true;
                    dialog.setOnDismissListener(new MainDismissListener(activity));
                    // The prompt is shown, and its second markShown call made, only while the
                    // activity is neither finishing nor destroyed. This keeps a dialog from being
                    // attached to a window that is going away.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.show();
                        activity.markShown(2131886479);
                    }
                    return;
                }
            case 2:
                activity.showSelectionDialog(false);
                return;
            case 3:
                activity.session.clear();
                activity.finishFlow();
                return;
            case 4:
                activity.optionsDialog.dismiss();
                activity.selectOption(1);
                return;
            case 5:
                activity.optionsDialog.dismiss();
                activity.selectOption(2);
                return;
            case 6:
                activity.optionsDialog.dismiss();
                activity.selectOption(3);
                return;
            case 7:
                activity.actionDialog.dismiss();
                activity.acceptPrompt();
                activity.markShown(2131886475);
                return;
            case 8:
                activity.actionDialog.dismiss();
                activity.finishFlow();
                return;
            case 9:
                activity.actionDialog.dismiss();
                return;
            default:
                {
                    // The null checks let this action run even when either view has not been
                    // assigned.
                    View content = activity.contentView;
                    if (content != null) {
                        content.setVisibility(View.VISIBLE);
                    }
                    View placeholder = activity.placeholderView;
                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }
}
