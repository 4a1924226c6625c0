// Stand-in for the Google Mobile Ads SDK's AdMob adapter (com.google.android.gms:play-services-ads), which can't be had here.
package com.google.ads.mediation.admob;

/** The key under which AdMob's own request extras (e.g. "collapsible") are passed. */
public final class AdMobAdapter {
}
