/*
 * Opens a view's context menu at the touch point as soon as a finger goes down.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.priraren.dearlottery.ui.search.CheckActivity;

public final class ContextMenuTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int startIndex = CheckActivity.DEFAULT_INDEX;
        // Action 0 is MotionEvent.ACTION_DOWN; returning true consumes the gesture, while every
        // other action returns false and passes on.
        if (event.getAction() == 0) {
            view.showContextMenu(event.getX(), event.getY());
            return true;
        }
        return false;
    }
}
