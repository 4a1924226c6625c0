/*
 * Maps each dashboard card to a screen: target numbers start directly, analysis cards pass a type
 * string to openAnalysis, and list, search and report cards pass "0" or "1" with the screen class
 * to openActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.priraren.dearlottery.ui.search.DetailsActivity;
import com.priraren.dearlottery.ui.search.NumberActivity;
import com.priraren.dearlottery.ui.search.ReportActivity;
import com.priraren.dearlottery.ui.view.DashActivity;
import com.priraren.dearlottery.ui.view.TargetActivity;

/**
 * The dashboard's cards: 2 target numbers; 3, 4, 5 the analysis types "week", "cold", "hot";
 * number lists 6 "0" (daily) and 8 "1"; reports 0 "0" (daily) and 9 "1"; 7 number search "0".
 */
public final class DashClickListener implements View.OnClickListener {
    public final DashActivity activity;
    public final int kind;

    public DashClickListener(DashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                activity.startActivityAnimated(new Intent(activity, TargetActivity.class));
                break;
            // Kinds 3-5 differ only in the string resource handed to openAnalysis; the ids are
            // written as raw numbers.
            case 3:
                activity.openAnalysis(activity.getString(2131886490));
                break;
            case 4:
                activity.openAnalysis(activity.getString(2131886404));
                break;
            case 5:
                activity.openAnalysis(activity.getString(2131886473));
                break;
            case 6:
                activity.openActivity("0", NumberActivity.class);
                break;
            // Number search has only a "0" card; no kind opens DetailsActivity with "1".
            case 7:
                activity.openActivity("0", DetailsActivity.class);
                break;
            case 8:
                activity.openActivity("1", NumberActivity.class);
                break;
            case 9:
                activity.openActivity("1", ReportActivity.class);
                break;
            // Kind 0 comes here, and so does any kind not matched above, such as 1 or 10 and up,
            // all opening the daily report.
            default:
                activity.openActivity("0", ReportActivity.class);
                break;
        }
    }
}
