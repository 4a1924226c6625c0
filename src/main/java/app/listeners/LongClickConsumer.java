/*
 * Consumes every long click by returning true, so no default long-press handling follows.
 */
package app.listeners;

import android.view.View;

import com.priraren.dearlottery.ui.search.CheckActivity;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        int pos = CheckActivity.DEFAULT_INDEX;
        return true;
    }
}
