/*
 * Shows past results as a table in which each ReportRow fills six text columns. Its key goes in
 * the first column and the first five entries of values fill the rest. Rows alternate between two
 * colors loaded from resources in the constructor. Each row's click is handed to an
 * ActionClickListener built with this adapter and the row.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;


import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priraren.dearlottery.R;

import java.util.ArrayList;

import app.ads2.ReportRow;
import actions.ActionClickListener;

/**
 * This adapter handles the display of past result data in a RecyclerView.
 */
public final class ResultRowAdapter extends RecyclerView.Adapter {
    public final int evenColor;
    public final int oddColor;
    public boolean flag;
    public final ArrayList items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_js, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultRowViewHolder rowViewHolder = (ResultRowViewHolder)holder;
        ReportRow row = (ReportRow)items.get(position);
        // values needs at least five entries; a shorter array throws
        // ArrayIndexOutOfBoundsException during binding.
        String[] values = row.values;

        rowViewHolder.column1.setText(row.key);
        rowViewHolder.column2.setText(values[0]);
        rowViewHolder.column3.setText(values[1]);
        rowViewHolder.column4.setText(values[2]);
        rowViewHolder.column5.setText(values[3]);
        rowViewHolder.column6.setText(values[4]);

        LinearLayout rowView = rowViewHolder.rowView;

        // Rows alternate between the two background colors by position
        if (position % 2 == 1) {
            rowView.setBackgroundColor(evenColor);
        } else {
            rowView.setBackgroundColor(oddColor);
        }

        // A new listener is made on each bind, so it always carries the row now shown at this
        // position.
        rowView.setOnClickListener(new ActionClickListener(this, row));
    }

    public ResultRowAdapter(Context context) {
        flag = true;
        items = new ArrayList();
        evenColor = ContextCompat.getColor(context, R.color.past_result_even);
        oddColor = ContextCompat.getColor(context, R.color.past_result_odd);
    }
}
