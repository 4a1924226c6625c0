/*
 * Keeps a NavigationView's checked menu items in step with a NavController: on each destination
 * change it checks the items that match the new destination and unchecks the rest. The view is
 * held only through a WeakReference, so the controller holding this listener does not keep it
 * alive, and once the view is collected the listener unregisters itself.
 */
package app.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ui.NavigationUI;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.navigation.NavController.OnDestinationChangedListener;

public final class NavMenuSync implements OnDestinationChangedListener {
    public final WeakReference viewRef;
    public final NavController navController;

    public NavMenuSync(WeakReference viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // get() returns null once the view has been garbage collected.
        NavigationView navigationView = (NavigationView) this.viewRef.get();
        if (navigationView == null) {
            // The view is gone, so stop listening for destination changes
            this.navController.removeOnDestinationChangedListener(this);
        } else {
            // Floating windows such as dialogs are not menu targets; keep the current selection
            if ((destination instanceof FloatingWindow)) {
                return;
            }
            Menu menu = navigationView.getMenu();
            // Kotlin null check that throws if getMenu returns null.
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            // Every item is visited, so matches are checked and all others unchecked; whether an
            // item matches is left to NavigationUI's destination test.
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                item.setChecked(NavigationUI.matchDestination$navigation_ui_release(destination, item.getItemId()));
            }
        }
    }
}
