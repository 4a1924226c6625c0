/*
 * Submits a text field when the keyboard's editor action fires: actionType 0 submits on a
 * CheckActivity, and any other value submits the number on a DetailsActivity.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ads2.ScannerActivity;

import com.priraren.dearlottery.ui.search.CheckActivity;
import com.priraren.dearlottery.ui.search.DetailsActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int actionType;
    public final ScannerActivity owner;

    public EditorActionListener(ScannerActivity owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The owner is cast to match actionType, so pairing 0 with a DetailsActivity, or another
        // value with a CheckActivity, throws ClassCastException; actionId and event are ignored
        // and every action returns true.
        if (actionType == 0) {
            CheckActivity act = (CheckActivity) owner;
            int startIndex = CheckActivity.DEFAULT_INDEX;
            act.submitCheck();
            return true;
        }
        DetailsActivity act2 = (DetailsActivity) owner;
        int startIndex2 = DetailsActivity.DEFAULT_INDEX;
        act2.submitNumber();
        return true;
    }
}
