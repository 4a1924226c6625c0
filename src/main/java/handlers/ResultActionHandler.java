package handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ads.AdCallback;
import app.ads2.BaseAdActivity;
import app.ads2.CommonActivity;
import app.ads2.DrawDetails;
import app.ads2.DrawInfo;
import app.lottery.ui.OnOptionSelectedListener;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.OldListActivity;
import com.priraren.dearlottery.ui.view.PdfActivity;
import com.priraren.dearlottery.ui.view.ResultActivity;

/**
 * The app's item, choice and ads-ready callbacks, one kind per caller:
 * 10 ads ready (BaseAdActivity), 12 bumper draw (BumperActivity), 13 date (OldListActivity),
 * 15 image popup closed (nothing more to do), 17 winning number (CheckActivity), 18 prize row
 * (DetailsActivity), 19 a prompt's action (MainActivity).
 */
public final class ResultActionHandler implements AdCallback, OnOptionSelectedListener {
    public final Object target;
    public final int kind;

    public ResultActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 10: the ads SDK is ready, so the banner can load and the loading overlay goes. */
    @Override
    public void onDone() {
        if (kind != 10) {
            return;
        }
        BaseAdActivity activity = (BaseAdActivity) target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.loadBanner();
        if (activity.rewarded != null && activity.rewarded.isAdded()) {
            activity.rewarded.dismissAllowingStateLoss();
        }
    }

    /** Kind 13: a date of the past-results list; kind 17: a winning number of a checked ticket. */
    @Override
    public void onSelected(String item) {
        CommonActivity activity = (CommonActivity) target;
        if (kind == 17) {
            // A two-digit number is searched among the weekly draws, any other by its last four digits among the daily ones
            activity.openDetails(item.length() == 2 ? "1" : "0", item.substring(Math.max(0, item.length() - 4)));
            return;
        }
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra(activity.getString(R.string.extra_type), ((OldListActivity) activity).listType);
        intent.putExtra(activity.getString(R.string.extra_date), item);
        activity.startActivityAnimated(intent);
    }

    /** Kind 12: a bumper draw opens its document. */
    public void onTicketSelected(DrawInfo draw) {
        CommonActivity activity = (CommonActivity) target;
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra(activity.getString(R.string.pdf_title), draw.amount);
        intent.putExtra(activity.getString(R.string.param_pdf_url), draw.date);
        activity.startActivityAnimated(intent);
    }

    /** Kind 18: a draw in which the searched number won opens that draw's result picture. */
    public void onPrizeSelected(DrawDetails prize) {
        CommonActivity activity = (CommonActivity) target;
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra(activity.getString(R.string.bundle_id), prize.drawNumber);
        intent.putExtra(activity.getString(R.string.bundle_date), prize.drawDate);
        activity.startActivityAnimated(intent);
    }

    /** Kind 19: a prompt's action button opens the action's link. */
    public void onAction(String value) {
        // kind 15: the target is the popup's ResultDispatcher (kind 10), which holds the home screen
        Activity activity = (Activity) (kind == 15 ? ((util.Holder) ((app.events.ResultDispatcher) target).second).owner : target);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
        } catch (Exception ignored) {
        }
    }
}
