/*
 * Records the outcome of an app-open ad load in AdManager. Success stores the ad and its load
 * time, failure clears the ad, and the loading flag is reset either way.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
	@Override
	public void onAdLoaded(AppOpenAd ad) {
		AdManager.appOpenAd = ad;
		AdManager.appOpenLoadedTime = System.currentTimeMillis();
		AdManager.appOpenLoading = false;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		AdManager.appOpenAd = null;
		AdManager.appOpenLoading = false;
	}
}
