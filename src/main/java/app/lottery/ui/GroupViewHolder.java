package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priraren.dearlottery.R;

/**
 * A ViewHolder class for prize group rows: a title and a nested grid of numbers.
 */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final LinearLayout container;

    public GroupViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.detail_card);
        titleView = view.findViewById(R.id.amount);
        recyclerView = view.findViewById(R.id.list);
    }
}
