/*
 * Click handler for DetailsActivity views: mode 0 submits the typed number, 1 opens the filter
 * popup, 2 clears the number input, and any other mode starts scanning, on the first such tap also
 * hiding the hint label and saving that the hint was seen.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.priraren.dearlottery.ui.search.DetailsActivity;

public final class DetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailsActivity activity;

    public DetailsClickListener(DetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                int startIndex = DetailsActivity.DEFAULT_INDEX;
                activity.submitNumber();
                return;
            case 1:
                activity.filterMenu.show();
                return;
            case 2:
                activity.numberInput.setText("");
                return;
            default:
                boolean isTutorial = activity.showTutorial;
                // The first tap flips showTutorial to true, so later taps take the else branch and
                // only scan.
                if (!isTutorial) {
                    activity.showTutorial = true;
                    View lbl = activity.extraLabel;
                    // When extraLabel is null, this first tap does not start scanning, yet the
                    // flag and the preference are still set.
                    if (lbl != null) {
                        lbl.setVisibility(View.GONE);
                        activity.startScanning();
                    }
                    // Remember that the hint was dismissed
                    SharedPreferences prefs = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE);
                    // apply() writes in the background, so the click does not wait on disk.
                    prefs.edit()
                            .putBoolean(activity.prefsKey, true)
                            .apply();
                    return;
                } else {
                    activity.startScanning();
                }
                return;
        }
    }
}
