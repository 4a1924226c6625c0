/*
 * Shows strings in a grid, in one of two modes fixed by the constructor used. The no-argument
 * constructor gives type 0: list_txt rows held by TextViewHolder, each given an
 * OptionClickListener that reports the tapped string when a listener is set. The layout-id
 * constructor gives type 1: ChipViewHolder rows that only show the text. setItems replaces the
 * contents and refreshes the whole grid.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;


import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priraren.dearlottery.R;

import java.util.ArrayList;
import java.util.List;

public final class NumberGridAdapter extends RecyclerView.Adapter {
    /**
     * This is 0 for text rows and 1 for chips, and every switch treats any nonzero value like 1.
     */
    public final int type;
    public final int layoutId;
    public final ArrayList items;
    /**
     * OptionClickListener casts this to OnOptionSelectedListener when a text row is tapped.
     */
    public Object listener;

    public NumberGridAdapter() {
        type = 0;
        layoutId = R.layout.list_txt;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0:
                return new TextViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            default:
                return new ChipViewHolder(this,
                        LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                String item = (String)items.get(position);
                TextView view = textViewHolder.textView;

                view.setText(item);

                // When the listener is null, rows are bound with no click handler. The
                // OptionClickListener stores the bind position and looks the string up again on
                // click.
                if (listener != null)
                    view.setOnClickListener(new OptionClickListener(position, 0, this));

                return;

            default:
                ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
                String item2 = (String)items.get(position);
                chipViewHolder.textView.setText(item2);
        }
    }

    public void setItems(List list) {
        // Clearing first means null or empty input leaves the grid empty instead of keeping the
        // old items.
        items.clear();

        if (list != null)
            items.addAll(list);

        notifyDataSetChanged();
    }

    public NumberGridAdapter(int layoutId) {
        type = 1;
        this.layoutId = layoutId;
        items = new ArrayList();
    }
}
