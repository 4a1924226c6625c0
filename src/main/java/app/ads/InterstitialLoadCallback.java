/*
 * Records an interstitial load result in AdManager. Success stores the ad and failure clears it.
 * Both reset the loading flag and stamp interstitialLoadedTime and lastRequestTime with the
 * current time.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
	@Override
	public void onAdLoaded(InterstitialAd ad) {
		super.onAdLoaded(ad);
		AdManager.interstitialAd = ad;
		AdManager.interstitialLoading = false;
		AdManager.interstitialLoadedTime = AdManager.lastRequestTime = System.currentTimeMillis();
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		AdManager.interstitialAd = null;
		AdManager.interstitialLoading = false;
		// A failed load also stamps both times, so it still counts as a recent request.
		AdManager.interstitialLoadedTime = AdManager.lastRequestTime = System.currentTimeMillis();
	}
}
