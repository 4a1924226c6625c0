/*
 * Full-screen content callback shared by two ad flows, with the mode fixed by whichever
 * constructor built it. Mode 0 closes through closeInterstitial and clears the interstitial once
 * shown. Mode 1 closes through closeAdDialog and clears the app-open ad once shown. In both modes
 * clicks are recorded, a dismissal closes with true, a failed show closes with false, and a
 * successful show sets adShownFlag.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.dialog.ImageDialogFragment;
import androidx.appcompat.app.AppCompatActivity;

public final class FullScreenCallback extends FullScreenContentCallback {
	public final int mode;
    public final ImageDialogFragment adLoader;
	public final AdCallback callback;

    public final Activity activity;

    public final Context context;

	/**
	 * Mode 0 constructor. Only the argument order, with the activity first, tells it apart from
	 * the mode 1 constructor.
	 */
	public FullScreenCallback(AppCompatActivity activity, Context context, ImageDialogFragment adLoader, AdCallback callback) {
		this.mode = 0;
		this.activity = activity;
		this.context = context;
		this.adLoader = adLoader;
		this.callback = callback;
	}

    /**
     * Mode 1 constructor, with the activity last.
     */
    public FullScreenCallback(Context context, ImageDialogFragment adLoader, AdCallback callback, AppCompatActivity activity) {
		this.mode = 1;
		this.context = context;
		this.adLoader = adLoader;
		this.callback = callback;
		this.activity = activity;
	}

	@Override public void onAdClicked() {
		switch (mode) {
			case 0: {
				super.onAdClicked();
				AdManager.recordClick(activity);
				break;
			}
			default: {
				AdManager.recordClick((AppCompatActivity) activity);
				break;
			}
		}
	}

	@Override public void onAdDismissedFullScreenContent() {
		switch (mode) {
			case 0: {
				super.onAdDismissedFullScreenContent();
				// true marks a close after the ad was really shown; the failure handler below
				// passes false.
				AdManager.closeInterstitial(context, adLoader, callback, true);
				break;
			}
			default: {
				AdManager.closeAdDialog(context, adLoader, callback, true);
				break;
			}
		}
	}

	@Override public void onAdFailedToShowFullScreenContent(AdError error) {
		switch (mode) {
			case 0: {
				super.onAdFailedToShowFullScreenContent(error);
				AdManager.closeInterstitial(context, adLoader, callback, false);
				break;
			}
			default: {
				AdManager.closeAdDialog(context, adLoader, callback, false);
				break;
			}
		}
	}

	@Override public void onAdShowedFullScreenContent() {
		switch (mode) {
			case 0: {
				super.onAdShowedFullScreenContent();
				AdManager.adShownFlag = true;
				// Clearing the reference after showing makes AdRunnable's null check fail, so the
				// same interstitial is not shown twice.
				AdManager.interstitialAd = null;
				break;
			}
			default: {
				super.onAdShowedFullScreenContent();
				AdManager.adShownFlag = true;
				AdManager.appOpenAd = null;
				break;
			}
		}
	}
}
