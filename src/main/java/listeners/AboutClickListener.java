/*
 * Forwards each About button to the screen's own methods by kind, except the rating button, which
 * opens the store review link directly.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.AboutActivity;

/** The About buttons: 0 website, 1 feedback e-mail, 2 share, 3 contact e-mail, 4 rate on the store page. */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int kind;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.openWebsite();
                break;
            // Kinds 1 and 3 run the same method, so both buttons start one e-mail flow.
            case 1:
            case 3:
                activity.sendEmail();
                break;
            case 2:
                activity.shareApp();
                break;
            // Kind 4 and any kind outside 0-3 land here, viewing the review link from string
            // resources.
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.review_url))));
                break;
        }
    }
}
