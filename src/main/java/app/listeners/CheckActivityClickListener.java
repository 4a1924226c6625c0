/*
 * Click handler shared by several CheckActivity views, with actionType fixed at construction
 * choosing the action: open results (0 and 1), dismiss the result helper and show an error (2),
 * start scanning (3), toggle the code input's enabled state (4), submit the check (5), or clear
 * the code input (any other value).
 */
package app.listeners;

import android.view.View;

import com.priraren.dearlottery.ui.search.CheckActivity;

public final class CheckActivityClickListener implements View.OnClickListener {
    public final int actionType;
    public final CheckActivity activity;

    public CheckActivityClickListener(CheckActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                int startIndex = CheckActivity.DEFAULT_INDEX;
                activity.openResultActivity();
                return;
            case 1:
                int res = CheckActivity.DEFAULT_INDEX;
                activity.openResultActivity();
                return;
            case 2:
                activity.resultHelper.dismiss();
                activity.showError(activity.getString(2131886418));
                return;
            case 3:
                int idx = CheckActivity.DEFAULT_INDEX;
                activity.startScanning();
                return;
            case 4:
                // Disabling and then re-enabling in one step always leaves the input enabled,
                // whatever its state before.
                activity.codeInput.setEnabled(false);
                activity.codeInput.setEnabled(true);
                return;
            case 5:
                int i = CheckActivity.DEFAULT_INDEX;
                activity.submitCheck();
                return;
            // Any value outside 0 to 5, including negatives, lands here and empties the input.
            default:
                activity.codeInput.setText("");
                return;
        }
    }
}
