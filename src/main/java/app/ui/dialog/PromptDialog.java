/*
 * Prompt dialog with two modes chosen by simpleLayout. Both inflate the same layout. Simple mode
 * wires only the first button and the close icon, and can show a Drawable. Full mode fills up to
 * three buttons, an image and a message from PromptContent, and shows each only when its data is
 * present. Button clicks go to OptionClickListener, and only the third button forwards an action
 * to the ResultActionHandler.
 */
package app.ui.dialog;

import handlers.ResultActionHandler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import prompt.PromptContent;

public final class PromptDialog extends ActivityDialog {

    /**
     * Defaults to false, so the full mode is used unless a caller sets it before onCreate().
     */
    public boolean simpleLayout;
    /**
     * Used only in simple mode. It must be set before onCreate() runs to appear.
     */
    public Drawable image;
    public PromptContent content;
    public ResultActionHandler listener;

    /**
     * Goes through the non-cancelable base constructor. onCreate() later makes the dialog
     * cancelable again.
     */
    public PromptDialog(Activity activity, PromptContent data, ResultActionHandler resultActionHandler) {

        super(activity, 0);
        this.image = null;
        this.content = data;
        this.listener = resultActionHandler;
    }

    public PromptDialog(Activity activity, int i) {
        super(activity, i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Read into a local before layout setup, and used only by the simple branch.
        final Drawable image_ = this.image;
        super.onCreate(savedInstanceState);
        this.setContentView(2131427496);

        final CardView buttonView = (CardView) this.findViewById(2131230890);
        CardView buttonViewTwo;
        CardView buttonViewThree;
        ImageView adAssetView;
        ImageView closeView = (ImageView) this.findViewById(2131231038);
        TextView recordView;
        TextView bodyView;
        ImageView imageView;
        TextView titleView;
        TextView textView;

        // Simple mode: the first button and the close icon both just dismiss, and the text labels
        // are left as the layout defines them.
        if (this.simpleLayout) {

            if (buttonView != null) {
                buttonView.setOnClickListener(new OptionClickListener(this, 0));
            }

            if (closeView != null) {
                closeView.setOnClickListener(new OptionClickListener(this, 1));
            }

            if (image_ != null) {
                imageView = (ImageView) this.findViewById(2131231041);
                if (imageView != null) {
                    imageView.setImageDrawable(image_);
                }
            }

        } else {

            buttonViewTwo = (CardView) this.findViewById(2131230870);
            buttonViewThree = (CardView) this.findViewById(2131230856);
            textView = (TextView) this.findViewById(2131230891);
            adAssetView = (ImageView) this.findViewById(2131231041);
            titleView = (TextView) this.findViewById(2131231374);

            // The first button and the image start hidden and are shown again only when their data
            // is present. The second and third cards are not hidden here, so without a label they
            // keep the visibility from the layout.
            if (buttonView != null) {
                buttonView.setVisibility(View.GONE);
            }

            if (adAssetView != null) {
                adAssetView.setVisibility(View.GONE);
            }

            // Must be non-null in this branch, because its fields are read without a check.
            PromptContent extraInfo = this.content;

            // An empty or null primaryLabel leaves the first button hidden. Otherwise it is
            // labelled and made visible with action 2, which only dismisses.
            if (!TextUtils.isEmpty((String) extraInfo.primaryLabel)) {

                if (textView != null) {
                    textView.setText((String) extraInfo.primaryLabel);
                }

                if (buttonView != null) {
                    buttonView.setVisibility(View.VISIBLE);
                    buttonView.setOnClickListener(new OptionClickListener(this, 2));
                }
            }

            // A non-empty secondaryLabel shows the second card with action 3, which also only
            // dismisses.
            if (!TextUtils.isEmpty((String) extraInfo.secondaryLabel)) {

                recordView = (TextView) this.findViewById(2131230872);

                if (recordView != null) {
                    recordView.setText((String) extraInfo.secondaryLabel);
                }

                if (buttonViewTwo != null) {
                    buttonViewTwo.setVisibility(View.VISIBLE);
                    buttonViewTwo.setOnClickListener(new OptionClickListener(this, 3));
                }
            }

            // The third card uses action 4, the only one that hands content.actionValue to the
            // listener before dismissing.
            if (!TextUtils.isEmpty((String) extraInfo.tertiaryLabel)) {

                bodyView = (TextView) this.findViewById(2131230857);

                if (bodyView != null) {
                    bodyView.setText((String) extraInfo.tertiaryLabel);
                }

                if (buttonViewThree != null) {
                    buttonViewThree.setVisibility(View.VISIBLE);
                    buttonViewThree.setOnClickListener(new OptionClickListener(this, 4));
                }
            }

            if (closeView != null) {
                closeView.setOnClickListener(new OptionClickListener(this, 5));
            }

            // A null bitmap leaves the image hidden. The cast assumes image holds a Bitmap.
            final Bitmap imageBitmap = (Bitmap) extraInfo.image;
            if (imageBitmap != null) {

                if (adAssetView != null) {
                    adAssetView.setImageBitmap(imageBitmap);
                    adAssetView.setVisibility(View.VISIBLE);
                }
            }

            // The message view is made visible only for non-empty text. Otherwise it keeps its
            // layout visibility.
            if (!TextUtils.isEmpty((String) extraInfo.message)) {
                if (titleView != null) {

                    titleView.setText((String) extraInfo.message);
                    titleView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Applied last, so it overrides the non-cancelable setting from the base constructor. Back
        // press and an outside touch both close the dialog.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }
}
