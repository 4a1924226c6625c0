/*
 * Shared base for the app's screens, extending BaseAdActivity. It builds bottom-sheet dialogs,
 * starts screens through an interstitial ad when online, and sends e-mail, website and share
 * intents. openDetails feeds startActivityAnimated, which uses the network state to choose between
 * the ad path and an offline dialog. onBackPressed and the toolbar handler share one exit
 * transition.
 */
package app.ads2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import app.ads.AdManager;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.search.DetailsActivity;

import launch.LaunchAction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.events.ResultDispatcher;

/**
 * Dialog, navigation, e-mail and sharing helpers for the app's activities.
 */
public abstract class CommonActivity extends BaseAdActivity {

    /**
     * Non-cancelable dialogs block both the back key and taps outside the sheet, while cancelable
     * ones keep the dialog defaults. The behavior state is set before the content view, and the
     * caller must show the returned dialog.
     */
    public final BottomSheetDialog createDialog(final int contentLayout, final boolean cancelable) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, 2131952374);
        if (!cancelable) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.getBehavior().setState(3);
        dialog.setContentView(contentLayout);
        return dialog;
    }

    /**
     * When online, the custom enter/exit animation bundle travels with the intent inside a
     * LaunchAction handed to AdManager.showInterstitial, so the launch goes through the ad flow.
     * When offline, the intent is wrapped in a ResultDispatcher dialog instead.
     */
    public final void startActivityAnimated(final Intent intent) {
        if (isNetworkAvailable()) {
            final Bundle toBundle = ActivityOptions.makeCustomAnimation(this, 17432576, 17432577).toBundle();
            AdManager.showInterstitial(this, new LaunchAction(this, intent, toBundle, 3));
            return;
        }
        // Showing a dialog on a finishing or destroyed activity would fail, so in that case the
        // offline dialog is skipped and nothing starts.
        if (!this.isFinishing() && !this.isDestroyed()) {
            this.showDialog(new ResultDispatcher(this, intent, 3, false));
        }
    }

    /**
     * Title and draw id are stored under keys read from string resources, so DetailsActivity must
     * read the same keys. The launch is subject to the network check in startActivityAnimated.
     */
    public final void openDetails(final String drawId, final String title) {
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra(this.getString(R.string.bundle_title), title);
        intent.putExtra(this.getString(R.string.bundle_id), drawId);
        this.startActivityAnimated(intent);
    }

    public final void sendEmail() {
        // Any exception while building or starting the chooser is swallowed, so a failure leaves
        // the user on the current screen with no message.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The mail_json format receives three values in order: the recipient, the URI-encoded
            // subject with the app name appended, and the URI-encoded body.
            intent.setData(Uri.parse(String.format(this.getString(R.string.mail_json), this.getString(R.string.email_to_address), Uri.encode(this.getString(R.string.email_subject) + this.getString(R.string.app_name)), Uri.encode(this.getString(R.string.email_content)))));
            this.startActivity(Intent.createChooser(intent, this.getString(R.string.title_email)));
        }
        catch (Exception ignored) {
        }
    }

    public final void openWebsite() {
        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.url_website))));
    }

    public final void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is share_content followed directly by the website URL, with no separator
        // added here.
        intent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_content) + this.getString(R.string.url_website));
        intent.putExtra(Intent.EXTRA_TITLE, this.getString(R.string.url_website_short));
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.startActivity(Intent.createChooser(intent, "Share: " + this.getString(R.string.url_website_short)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so it replaces the transition of the finishing activity: no enter
        // animation, and the same exit animation resource that startActivityAnimated uses.
        this.overridePendingTransition(0, 17432577);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // This menu id routes to onBackPressed so the toolbar action gets the same exit
        // transition. Other items go to the superclass.
        if (menuItem.getItemId() == 16908332) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
