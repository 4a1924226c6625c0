package helpers;

import android.widget.PopupWindow;
import android.widget.TextView;

import app.listeners.CheckActivityClickListener;

import com.priraren.dearlottery.ui.search.CheckActivity;

/** The check screen's first-run hint: a small popup with a text; a tap on it closes it. */
public final class ResultHelper extends PopupWindow {

    public ResultHelper(CheckActivity activity, String text) {
        super(new TextView(activity), -2, -2, false);
        TextView view = (TextView) getContentView();
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setOnClickListener(new CheckActivityClickListener(activity, 2));
        setOutsideTouchable(true);
    }
}
