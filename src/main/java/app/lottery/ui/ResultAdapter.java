/*
 * Shows either ticket rows or prize rows, chosen once by the type passed to the constructor. Type
 * 0 binds DrawInfo items into TicketViewHolder, and any other type binds DrawDetails items into
 * PrizeViewHolder. The view holders read items and listener back from this adapter when a card is
 * tapped, so both must hold matching data before the user clicks.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.priraren.dearlottery.R;

import java.util.ArrayList;

import app.ads2.DrawDetails;
import app.ads2.DrawInfo;

/**
 * An adapter class for managing the ticket list cards in the RecyclerView.
 * Uses the 'type' field to differentiate between the two types of adapters:
 * - Type 0: Manages the Ticket List Adapter.
 * - Type 1: Handles the Prize List Adapter.
 */
public final class ResultAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; in every switch, 0 selects tickets and any other value selects
     * prizes.
     */
    public final int type;
    /**
     * This list is untyped. Elements must be DrawInfo for type 0 and DrawDetails otherwise, or the
     * casts in binding and in the click listeners throw ClassCastException.
     */
    public final ArrayList items;
    /**
     * The click listeners cast this to ResultActionHandler.
     */
    public Object listener;

    public ResultAdapter(int type) {
        this.type = type;
        switch (type)
        {
            case 0:
                items = new ArrayList();
                break;

            default:
                items = new ArrayList();
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (type)
        {
            case 0:
                return items.size();

            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type)
        {
            case 0:
                return new TicketViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_row, parent, false));

            default:
                return new PrizeViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.prize_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String value;
        DrawDetails prize;

        switch (type)
        {
            case 0:
                TicketViewHolder ticketViewHolder = (TicketViewHolder)holder;
                DrawInfo ticket = (DrawInfo)items.get(position);
                ticketViewHolder.nameView.setText(ticket.amount);
                // The date line is filled from the ticket's number field.
                ticketViewHolder.dateView.setText("Date: " + ticket.number);
                return;

            default:
                PrizeViewHolder prizeViewHolder = (PrizeViewHolder)holder;
                prize = (DrawDetails)items.get(position);
                prizeViewHolder.titleView.setText(prize.secondPrize);
                prizeViewHolder.drawView.setText(prize.drawNumber + " :: " + prize.drawDate);
                prizeViewHolder.amountView.setText("Rs. " + prize.thirdPrize);

                String total = prize.total;
                // Maps the total string to an ordinal, so "3" gives "3rd Prize". Anything outside
                // "1" to "6" gives an empty ordinal, and the view then reads " Prize". A null
                // total throws, because a switch on a String calls hashCode.
                switch (total)
                {
                    case "1":
                        value = "1st";
                        break;
                    case "2":
                        value = "2nd";
                        break;

                    case "3":
                        value = "3rd";
                        break;

                    case "4":
                        value = "4th";
                        break;

                    case "5":
                        value = "5th";
                        break;

                    case "6":
                        value = "6th";
                        break;
                    default:
                        value = "";
                }
                prizeViewHolder.prizeRankView.setText(value + " Prize");
                prizeViewHolder.detailView.setText(prize.consolation);
                prizeViewHolder.titleView.setText(prize.secondPrize);
                return;
        }
    }
}
