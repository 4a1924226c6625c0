/*
 * Single-method callback passed through the ad flows, for example to closeInterstitial and
 * closeAdDialog.
 */
package app.ads;

public interface AdCallback {
	void onDone();
}
