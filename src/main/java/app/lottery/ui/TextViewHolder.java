/*
 * Holds the single text view, found by the phone id, of a row in NumberGridAdapter's text mode.
 */
package app.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.priraren.dearlottery.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(View view) {
        super(view);
        this.textView = view.findViewById(R.id.phone);
    }
}
