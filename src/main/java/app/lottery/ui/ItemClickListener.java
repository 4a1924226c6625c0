package app.lottery.ui;

import android.view.View;

import app.ads2.DrawInfo;
import handlers.ResultActionHandler;

/**
 * A click listener class for the cards of a ticket row.
 * Both kinds pass the ticket at the holder's position to the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TicketViewHolder holder;

    public ItemClickListener(TicketViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ResultAdapter adapter = holder.adapter;
                int pos = holder.getBindingAdapterPosition();
                DrawInfo ticket = (DrawInfo) adapter.items.get(pos);
                ((ResultActionHandler)adapter.listener).onTicketSelected(ticket);
                break;

            default:
                adapter = holder.adapter;
                pos = holder.getBindingAdapterPosition();
                ticket = (DrawInfo) adapter.items.get(pos);
                ((ResultActionHandler)adapter.listener).onTicketSelected(ticket);
                break;
        }
    }
}
