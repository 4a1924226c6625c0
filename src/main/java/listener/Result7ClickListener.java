package listener;

import android.view.View;

import com.priraren.dearlottery.ui.view.Result7Activity;

/**
 * Kinds 0-6: the error card of panel 1-7 reloads that panel (loadResults maps the second label
 * to panel 1, ..., the seventh to panel 6 and the first to panel 7). Kind 7: retry reloads all.
 */
public final class Result7ClickListener implements View.OnClickListener {
    public final Result7Activity activity;
    public final int kind;

    public Result7ClickListener(Result7Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Result7Activity a = activity;
        String[] tags = {a.secondLabelText, a.thirdLabelText, a.fourthLabelText, a.fifthLabelText,
                a.sixthLabelText, a.seventhLabelText, a.firstLabelText, ""};
        a.loadResults(tags[kind]);
    }
}
