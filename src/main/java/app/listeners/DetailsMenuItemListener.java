/*
 * Applies the filter chosen in DetailsActivity's popup menu: each of the seven items total_0 to
 * total_6 sets filterType to its digit as a string, swaps the icon and refreshes the filter tabs.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.search.DetailsActivity;

public final class DetailsMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DetailsActivity activity;

    public DetailsMenuItemListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int sr = DetailsActivity.DEFAULT_INDEX;
        DetailsActivity act = activity;
        int id = menuItem.getItemId();
        // Example: tapping total_3 sets filterType to "3", then the icon, then calls
        // updateFilterTabs, so the tabs read the new value.
        if (id == R.id.total_0) {
            act.filterType = "0";
            act.setIconResource(2131165385);
            act.updateFilterTabs();
        } else if (id == R.id.total_1) {
            act.filterType = "1";
            act.setIconResource(2131165392);
            act.updateFilterTabs();
        } else if (id == R.id.total_2) {
            act.filterType = "2";
            act.setIconResource(2131165394);
            act.updateFilterTabs();
        } else if (id == R.id.total_3) {
            act.filterType = "3";
            act.setIconResource(2131165398);
            act.updateFilterTabs();
        } else if (id == R.id.total_4) {
            act.filterType = "4";
            act.setIconResource(2131165390);
            act.updateFilterTabs();
        } else if (id == R.id.total_5) {
            act.filterType = "5";
            act.setIconResource(2131165388);
            act.updateFilterTabs();
        } else if (id == R.id.total_6) {
            act.filterType = "6";
            act.setIconResource(2131165396);
            act.updateFilterTabs();
        }
        // Returns false for every item, matched or not; an id outside the seven leaves filter,
        // icon and tabs unchanged.
        return false;
    }
}
