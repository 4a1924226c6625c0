/*
 * A Runnable whose four untyped fields are cast differently for each kind. Kind 0 shows the loaded
 * interstitial on an activity. Any other kind makes a tool card visible, sets the result
 * activity's done icon on an image view and hides a floating button. The constructor stores its
 * arguments by position, so the field names do not match what each branch casts them to.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads2.DeleteFileTask;
import app.ads2.DrawResultActivity;
import app.ui.dialog.ImageDialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import image.ImageLoadListener;

public final class AdRunnable implements Runnable {
	public final int kind;
	public final Object button;

	public final Object owner;

    public final Object context;
    public final Object view;

    public AdRunnable(Object activity, Object context, Object view, Object callback, int kind) {
		this.kind = kind;
		this.owner = activity;
		this.context = context;
		this.view = view;
		this.button = callback;
	}

	@Override public void run() {
		switch (kind) {
			case 0: {
				final AppCompatActivity activity = (AppCompatActivity) owner;
				final Context context = (Context) this.context;
				final ImageDialogFragment adLoader = (ImageDialogFragment) view;
				final AdCallback callback = (AdCallback) button;
				// The ad is shown only when it is loaded and the activity is still alive.
				// Otherwise, or if show throws, this falls back to AdManager.closeInterstitial
				// with false, the same path FullScreenCallback takes when a show fails.
				if (AdManager.interstitialAd != null && !activity.isDestroyed() && !activity.isFinishing()) {
					try {
						AdManager.interstitialAd.show(activity);
					} catch (Exception e) {
						AdManager.closeInterstitial(context, adLoader, callback, false);
					}
				} else {
					AdManager.closeInterstitial(context, adLoader, callback, false);
				}
				break;
			}
			// Kind 1 reaches the result activity through the listener's activity field. The
			// default branch reaches it through the task's holder.
			case 1: {
				final ImageLoadListener owner = (ImageLoadListener) this.owner;
				final CardView layoutTool = (CardView) this.context;
				final ImageView asuste = (ImageView) this.view;
				final FloatingActionButton fab = (FloatingActionButton) button;
				layoutTool.setVisibility(View.VISIBLE);
				asuste.setImageDrawable(((DrawResultActivity) owner.activity).doneIcon);
				// The button is optional: null skips the hide, and a button that is already GONE
				// is left untouched.
				if (fab != null) {
					if (fab.getVisibility() != View.GONE) {
						fab.setVisibility(View.GONE);
					}
				}
				break;
			}
			// Any kind other than 0 and 1 lands here, so an unexpected kind is cast as a
			// DeleteFileTask.
			default: {
				final DeleteFileTask owner = (DeleteFileTask) this.owner;
				final CardView layoutTool = (CardView) this.context;
				final ImageView asuste = (ImageView) this.view;
				final FloatingActionButton fab = (FloatingActionButton) button;
				layoutTool.setVisibility(View.VISIBLE);
				asuste.setImageDrawable(((DrawResultActivity) owner.holder.activity).doneIcon);
				if (fab != null) {
					if (fab.getVisibility() != View.GONE) {
						fab.setVisibility(View.GONE);
					}
				}
				break;
			}
		}
	}
}
