package app.lottery.ui;

import E0.b0;

import android.view.View;
import android.widget.TextView;

import com.priraren.dearlottery.R;

public final class TextViewHolder extends b0 {
    public final TextView textView;

    public TextViewHolder(View view) {
        super(view);
        this.textView = view.findViewById(R.id.phone);
    }
}
