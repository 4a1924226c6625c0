/*
 * Update or notice dialog shown over an activity and driven by an optional AdConfig. The config
 * sets the icon, title and message text, and decides whether closing only dismisses or also
 * finishes the activity. Buttons are handled by DialogActionListener. Action 0 opens the link, 1
 * dismisses and finishes, and 2 dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads2.AdConfig;
import androidx.core.content.ContextCompat;

import com.priraren.dearlottery.ui.main.MainActivity;

public final class UpdateDialog extends ActivityDialog {

    /**
     * Kept as its own field. DialogActionListener uses it to start the link intent and to finish
     * the activity.
     */
    public final Activity activity2;
    /**
     * Null when built with the single-activity constructor. Every config-driven branch then keeps
     * its default: the layout icon and texts, and a close button that only dismisses.
     */
    public AdConfig info;

    public UpdateDialog(MainActivity mainActivity, AdConfig info) {

        super(mainActivity);
        this.info = info;
        this.activity2 = mainActivity;
    }

    /**
     * Leaves info null, so the dialog behaves as unconfigured.
     */
    public UpdateDialog(Activity activity) {

        super(activity);
        this.activity2 = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(2131427494);

        { // ui
            final View storeButton, iconView, messageView, closeButton;
            TextView titleView, messageText;

            // Drawable is only replaced when the config is flagged
            {
                if (this.info != null && this.info.flagged) {
                    iconView = this.findViewById(2131231037);
                    if (iconView != null) {

                        final ImageView icon = (ImageView) iconView;
                        icon.setImageDrawable(ContextCompat.getDrawable(this.activity2, 2131165371));
                    }
                }
            }

            // dynamic text assignment - title
            {
                titleView = (TextView) this.findViewById(2131231374);
                if (titleView != null) {

                    if (this.info != null) {
                        final AdConfig ui_info = this.info;
                        // An empty apiKey keeps the title from the layout.
                        if (!TextUtils.isEmpty(ui_info.apiKey)) {
                            titleView.setText(ui_info.apiKey);
                        }
                    }
                }
            }

            // button opening the link
            {
                storeButton = (View) this.findViewById(2131230889);
                if (storeButton != null) {
                    storeButton.setOnClickListener(new DialogActionListener(this, 0));
                }
            }

            {
                closeButton = (TextView) this.findViewById(2131231344);
                if (closeButton != null) {

                    if (this.info != null) {

                        if (this.info.enabled) {

                            closeButton.setOnClickListener(new DialogActionListener(this, 2));

                        } else { // not dismissible: closing also finishes the activity
                            // Non-cancelable, so back press cannot get around the close button
                            // that finishes the activity.
                            this.setCancelable(false);
                            closeButton.setOnClickListener(new DialogActionListener(this, 1));
                        }

                    } else { // no config: closing only dismisses
                        closeButton.setOnClickListener(new DialogActionListener(this, 2));
                    }
                }
            }

            // dynamic text assignment - message
            {
                messageView = this.findViewById(2131231345);
                if (messageView != null) {
                    messageText = (TextView) messageView;
                    if (this.info != null) {
                        final AdConfig ui_info_3 = this.info;
                        final String value = ui_info_3.value;

                        // An empty value keeps the message text from the layout.
                        if (!TextUtils.isEmpty(value)) {
                            messageText.setText(value);
                        }
                    }
                }
            }
        }
    }
}
