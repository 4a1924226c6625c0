/*
 * Reopens the main activity's selection dialog, passing true, whenever the dialog it is attached
 * to is dismissed. MainClickHandler attaches it to the prompt shown after the intro.
 */
package ui.main;

import android.content.DialogInterface;

import com.priraren.dearlottery.ui.main.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.showSelectionDialog(true);
    }
}
