/*
 * Caches the row container and six column text views of one past-result table row, looked up once
 * so binding does no view searches. column1 gets the row key and columns 2 to 6 get the values.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priraren.dearlottery.R;

/**
 * A ViewHolder class for row elements of a past result table.
 */
public final class ResultRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView column1;
    public final TextView column2;
    public final TextView column3;
    public final TextView column4;
    public final TextView column5;
    public final TextView column6;
    /**
     * Receives the alternating background and the row click listener.
     */
    public final LinearLayout rowView;

    public ResultRowViewHolder(View view) {
        super(view);
        this.rowView = view.findViewById(R.id.layout);
        this.column1 = view.findViewById(R.id.txt1);
        this.column2 = view.findViewById(R.id.txt2);
        this.column3 = view.findViewById(R.id.txt3);
        this.column4 = view.findViewById(R.id.txt4);
        this.column5 = view.findViewById(R.id.txt5);
        this.column6 = view.findViewById(R.id.txt6);
    }
}
