/*
 * Click handler for UpdateDialog buttons, chosen by action code. Action 0 opens a link in a viewer
 * activity. Action 1 dismisses the dialog and finishes its activity. Any other code only dismisses
 * the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads2.AdConfig;

public final class DialogActionListener implements View.OnClickListener {

    public final int action;
    public final UpdateDialog dialog;

    public DialogActionListener(UpdateDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action) {

            case 0:

                final UpdateDialog dialog = this.dialog;
                final AdConfig info = dialog.info;
                final Activity a = dialog.activity2;

                try {

                    // The string resource is the default link. A non-null info.name replaces it.
                    String site = a.getString(2131886413);

                    if (info != null) {
                        final String custom = info.name;
                        if (custom != null) {
                            site = custom;
                        }
                    }

                    a.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(site)));

                    // After opening the link, the dialog closes only when the config is enabled.
                    // Otherwise it stays up, so the user cannot get past it by opening the link.
                    if (info != null && info.enabled) {
                        dialog.dismiss();
                    }

                } catch (Exception ignored) {
                    // Ignore
                }
                break;

            case 1:
                this.dialog.dismiss();
                // Finishing the activity after the dismissal closes the screen behind a dialog
                // that may not simply be closed.
                this.dialog.activity2.finish();
                break;

            default:
                this.dialog.dismiss();
                break;
        }
    }
}
