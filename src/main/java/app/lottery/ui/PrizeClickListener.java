package app.lottery.ui;

import android.view.View;

import app.ads2.DrawDetails;
import handlers.ResultActionHandler;

/**
 * A click listener class for the cards of a prize row.
 * Both kinds pass the prize at the holder's position to the adapter's listener.
 */
public final class PrizeClickListener implements View.OnClickListener {
    public final int kind;
    public final PrizeViewHolder holder;

    public PrizeClickListener(PrizeViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ResultAdapter adapter = holder.adapter;
                int pos = holder.getBindingAdapterPosition();
                DrawDetails pr = (DrawDetails) adapter.items.get(pos);
                ((ResultActionHandler)adapter.listener).onPrizeSelected(pr);
                break;

            default:
                adapter = holder.adapter;
                pos = holder.getBindingAdapterPosition();
                pr = (DrawDetails)adapter.items.get(pos);
                ((ResultActionHandler)adapter.listener).onPrizeSelected(pr);
                break;
        }
    }
}
