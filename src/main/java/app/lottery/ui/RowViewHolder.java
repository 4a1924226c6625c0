/*
 * Holds the three text views and the container of a number-list row, and keeps its RowAdapter. It
 * attaches an ActionClickListener with code 4 to the container.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priraren.dearlottery.R;

import actions.ActionClickListener;

/**
 * A ViewHolder class for row elements of a number list.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shows the entry's position; secondView shows its label and thirdView its value.
     */
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final LinearLayout rowView;
    public final RowAdapter adapter;

    public RowViewHolder(RowAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        firstView = view.findViewById(R.id.serial);
        secondView = view.findViewById(R.id.phone);
        thirdView = view.findViewById(R.id.value);
        rowView = view.findViewById(R.id.row);
        rowView.setOnClickListener(new ActionClickListener(this, 4));
    }
}
