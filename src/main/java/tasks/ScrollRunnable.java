package tasks;

import android.widget.ScrollView;

import com.priraren.dearlottery.ui.search.CheckActivity;

/** Kind 15: scrolls the check screen down to the result summary. */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final CheckActivity activity;
    public final ScrollView scrollView;

    public ScrollRunnable(int kind, CheckActivity activity, ScrollView scrollView) {
        this.kind = kind;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, activity.resultSummaryLayout.getTop());
    }
}
