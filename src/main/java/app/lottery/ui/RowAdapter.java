/*
 * Lists NumberEntry items as three-column rows from the number_row layout. The constructor
 * resolves one theme color, chosen by showStripe. Binding paints odd positions with that color and
 * leaves even positions transparent, which gives a striped list. Each RowViewHolder keeps a
 * reference back to this adapter.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;


import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.search.NumberActivity;

import java.util.ArrayList;

import app.ads2.NumberEntry;
import dispatch.PostedTask;

/**
 * An adapter class for managing the number list cards in the RecyclerView.
 */
public final class RowAdapter extends RecyclerView.Adapter {
    public PostedTask dataSource;
    public final int layoutId;
    public final int stripeColor;
    public final ArrayList items;

    public RowAdapter(NumberActivity activity, boolean showStripe) {
        items = new ArrayList();

        int color;
        TypedValue typedValue;

        // A true showStripe picks colorSurfaceVariant and a false one picks
        // colorSurfaceContainerLow; either color is used only on odd rows.
        if (showStripe) {
            typedValue = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            theme.resolveAttribute(R.attr.colorSurfaceVariant, typedValue, true);
            color = typedValue.data;
        } else {
            typedValue = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            theme.resolveAttribute(R.attr.colorSurfaceContainerLow, typedValue, true);
            color = typedValue.data;
        }

        stripeColor = color;
        layoutId = R.layout.number_row;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder rowViewHolder = (RowViewHolder)holder;
        NumberEntry item = (NumberEntry)items.get(position);
        rowViewHolder.firstView.setText(item.position);
        rowViewHolder.secondView.setText(item.label);
        rowViewHolder.thirdView.setText(item.value);

        // Position 0 is transparent, position 1 gets stripeColor, and the pattern repeats down the
        // list.
        if (position % 2 == 0)
            rowViewHolder.rowView.setBackgroundColor(Color.TRANSPARENT);
        else
            rowViewHolder.rowView.setBackgroundColor(stripeColor);
    }
}
