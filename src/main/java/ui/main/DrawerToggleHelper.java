package ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.priraren.dearlottery.ui.main.MainActivity;

import actionbar.ActivityDelegate;
import actionbar.ToggleDelegate;
import actionbar.ToolbarToggleDelegate;

import delegates.DelegateAdapter;

import drawables.ArrowDrawable;

import drawer.DrawerCallback;

import listeners.NavigationClickListener;

public final class DrawerToggleHelper implements DrawerCallback {
    public final ToggleDelegate toggle;
    public final DrawerLayout drawerLayout;
    public final MainActivity activity;
    public final LinearLayout contentView;
    public final int openRes;
    public final int closeRes;
    public final ArrowDrawable indicator;
    public boolean drawerOpened;

    public DrawerToggleHelper(MainActivity activity, MainActivity host, DrawerLayout drawerLayout, Toolbar toolbar, LinearLayout contentView) {
        this.activity = activity;
        this.contentView = contentView;
        this.drawerOpened = false;
        if (toolbar != null) {
            this.toggle = new ToolbarToggleDelegate(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        } else {
            ActivityDelegate delegate = (ActivityDelegate) host.delegate();
            this.toggle = new DelegateAdapter(delegate, 24);
        }
        this.drawerLayout = drawerLayout;
        this.openRes = 2131886375;
        this.closeRes = 2131886374;
        this.indicator = new ArrowDrawable(this.toggle.themedContext());
        this.toggle.upIndicator();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        this.setIndicatorProgress(1.0F);
        this.toggle.setDescription(this.closeRes);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        this.setIndicatorProgress(0.0F);
        this.toggle.setDescription(this.openRes);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // shift and shrink the content along with the drawer
        float value = drawerView.getWidth() * slideOffset;
        LinearLayout content = this.contentView;
        content.setTranslationX(value);
        value = 1.0F - slideOffset / 12.0F;
        if (!Float.isNaN(value)) {
            content.setScaleX(value);
            content.setScaleY(value);
        }
        this.setIndicatorProgress(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    public final void setIndicatorProgress(float progress) {
        ArrowDrawable btnDrawable = this.indicator;
        if (progress == 1.0F) {
            if (!btnDrawable.mirrored) {
                btnDrawable.mirrored = true;
                btnDrawable.invalidateSelf();
            }
        } else if (progress == 0.0F && btnDrawable.mirrored) {
            btnDrawable.mirrored = false;
            btnDrawable.invalidateSelf();
        }

        btnDrawable.setProgress(progress);
    }

    public final void syncState() {
        DrawerLayout layout = this.drawerLayout;
        View start = layout.f(8388611);
        if (start != null ? DrawerLayout.n(start) : false) {
            this.setIndicatorProgress(1.0F);
        } else {
            this.setIndicatorProgress(0.0F);
        }

        start = layout.f(8388611);
        int desc = (start != null ? DrawerLayout.n(start) : false) ? this.closeRes : this.openRes;
        ToggleDelegate delegate = this.toggle;
        if (!this.drawerOpened && !delegate.isNavigationVisible()) {
            this.drawerOpened = true;
        }

        delegate.setUpIndicator(this.indicator, desc);
    }
}
