/*
 * Holds a ticket row's two text views and wires both its outer card and detail card to
 * ItemClickListener. That listener passes the DrawInfo at this holder's position to the
 * ResultAdapter's listener.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.R;

/**
 * A ViewHolder class for ticket rows.
 * It also sets the event listeners for the card view click events.
 */
public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView dateView;
    public final ResultAdapter adapter;

    public TicketViewHolder(ResultAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.number);
        dateView = view.findViewById(R.id.date);
        CardView cardView = view.findViewById(R.id.similar_card);
        CardView detailCard = view.findViewById(R.id.detail_card);
        // Kinds 0 and 1 behave the same, so both cards select the same ticket.
        cardView.setOnClickListener(new ItemClickListener(this, 0));
        detailCard.setOnClickListener(new ItemClickListener(this, 1));
    }
}
