package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.R;

import actions.ActionClickListener;

/**
 * A ViewHolder class for frequent searches chips.
 * It also sets the event listener for the card view click event.
 */
public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final NumberGridAdapter adapter;

    public ChipViewHolder(NumberGridAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        textView = view.findViewById(R.id.date);
        ((CardView) view.findViewById(R.id.chip_inner)).setOnClickListener(new ActionClickListener(this, 6));
    }
}
