/*
 * Drawer toggle for the main screen that refreshes the activity's options menu whenever the drawer
 * finishes opening or closing. While the drawer slides, it keeps the content layout in step with
 * it. The two string resource ids passed to the superclass are also kept in openRes and closeRes.
 */
package ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.priraren.dearlottery.ui.main.MainActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;

public final class DrawerToggleHelper extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final MainActivity activity;
    public final LinearLayout contentView;
    public final int openRes;
    public final int closeRes;

    public DrawerToggleHelper(MainActivity activity, MainActivity host, DrawerLayout drawerLayout, Toolbar toolbar, LinearLayout contentView) {
        super(host, drawerLayout, toolbar, 2131886375, 2131886374);
        this.activity = activity;
        this.contentView = contentView;
        this.drawerLayout = drawerLayout;
        this.openRes = 2131886375;
        this.closeRes = 2131886374;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // shift and shrink the content along with the drawer
        float value = drawerView.getWidth() * slideOffset;
        LinearLayout content = this.contentView;
        content.setTranslationX(value);
        value = 1.0F - slideOffset / 12.0F;
        // The NaN guard stops setScaleX and setScaleY from receiving NaN when slideOffset is NaN.
        // The translation is still applied in that case.
        if (!Float.isNaN(value)) {
            content.setScaleX(value);
            content.setScaleY(value);
        }
        super.onDrawerSlide(drawerView, slideOffset);
    }
}
