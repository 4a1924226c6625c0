/*
 * Holds the views of one prize row and wires both its outer card and its detail area to
 * PrizeClickListener. That listener reports the prize at this holder's position through the owning
 * ResultAdapter.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.R;

/**
 * A ViewHolder class for prize rows.
 * It also sets the event listeners for the card view click events.
 */
public final class PrizeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the click listeners can reach the adapter's items and listener.
     */
    public final ResultAdapter adapter;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView drawView;
    public final TextView detailView;
    public final TextView prizeRankView;

    public PrizeViewHolder(ResultAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.detailView = view.findViewById(R.id.phone);
        this.prizeRankView = view.findViewById(R.id.prize);
        this.amountView = view.findViewById(R.id.amount);
        this.titleView = view.findViewById(R.id.number);
        this.drawView = view.findViewById(R.id.date);

        CardView cardView = view.findViewById(R.id.similar_card);
        LinearLayout detailCard = view.findViewById(R.id.detail_card);
        // Kinds 0 and 1 act the same, so a tap on either area selects the same prize.
        cardView.setOnClickListener(new PrizeClickListener(this, 0));
        detailCard.setOnClickListener(new PrizeClickListener(this, 1));
    }
}
