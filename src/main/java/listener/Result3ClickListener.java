package listener;

import android.view.View;

import com.priraren.dearlottery.ui.view.Result3Activity;

/** Kinds 0-2: the error card of panel 1-3 reloads that panel. Kind 3: retry reloads all three. */
public final class Result3ClickListener implements View.OnClickListener {
    public final Result3Activity activity;
    public final int kind;

    public Result3ClickListener(Result3Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Result3Activity a = activity;
        String[] tags = {a.firstLabel, a.secondLabel, a.thirdLabel, ""};
        a.loadResults(tags[kind]);
    }
}
