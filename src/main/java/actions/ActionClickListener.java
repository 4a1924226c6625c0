package actions;

import android.view.View;

import app.ads2.ReportRow;
import app.ads2.SetupActivity;
import app.lottery.ui.ChipViewHolder;
import app.lottery.ui.OnOptionSelectedListener;
import app.lottery.ui.ResultRowAdapter;
import app.lottery.ui.RowViewHolder;

/**
 * The app's small click listeners: 4 a number-list row (runs its adapter's dataSource), 6 a chip
 * (hands its text to the adapter's listener), 5 a report row (no action known), any other
 * kind the Retry card of a screen (8 Bumper, 9 Number, 10 Report, 11 Analysis, 12 Pdf, 13 Target),
 * which loads it again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ActionClickListener(ResultRowAdapter adapter, ReportRow row) {
        this(adapter, 5);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((RowViewHolder) target).adapter.dataSource.run();
                break;
            case 5:
                // A report row: nothing in the app tells what a tap on it did.
                break;
            case 6:
                ChipViewHolder holder = (ChipViewHolder) target;
                ((OnOptionSelectedListener) holder.adapter.listener)
                        .onSelected((String) holder.adapter.items.get(holder.getBindingAdapterPosition()));
                break;
            default:
                ((SetupActivity) target).onReady();
                break;
        }
    }
}
