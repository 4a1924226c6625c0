package app.nav;

import kotlin.jvm.internal.Intrinsics;

import Q2.i5;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import r0.e_2;
import r0.m_2;
import r0.v_2;
import r0.y_2;

import navigation.state.j;

public final class NavMenuSync implements m_2 {
    public final WeakReference viewRef;
    public final y_2 navController;

    public NavMenuSync(WeakReference viewRef, y_2 navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public final void a(y_2 controller, v_2 destination, Bundle bundle) {
        NavigationView navigationView = (NavigationView) this.viewRef.get();
        if (navigationView == null) {
            // The view is gone, so stop listening for destination changes
            j impl = this.navController.b;
            impl.getClass();
            impl.o.remove(this);
        } else {
            // Graphs are not menu targets; keep the current selection
            if ((destination instanceof e_2)) {
                return;
            }
            Menu menu = navigationView.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                item.setChecked(i5.b(item.getItemId(), destination));
            }
        }
    }
}
