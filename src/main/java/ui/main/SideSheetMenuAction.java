/*
 * Serves two roles, depending on which interface calls it. As an accessibility command, its target
 * is a side sheet behavior that is moved to the state given by index. As a menu sync listener, its
 * target is the main activity, and the side menu item at index gets the highlight style while the
 * activity is alive. The target must match the role in use, or the cast fails.
 */
package ui.main;

import android.view.View;

import com.priraren.dearlottery.ui.main.MainActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ads.MenuSyncListener;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import helpers.MenuStyler;

public final class SideSheetMenuAction implements MenuSyncListener, AccessibilityViewCommand {
    public final Object target;
    public final int index;

    public SideSheetMenuAction(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) this.target).setState(this.index);
        return true;
    }

    @Override
    public void syncMenuSelection() {
        MainActivity activity = (MainActivity) this.target;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            MenuStyler.apply(activity.sideMenu.getMenu().getItem(this.index), activity.highlight);
        }
    }
}
