// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
package com.facebook.ads;

import android.content.Context;

/** SDK start-up. Meta's network is not reachable here and serves no ads, so there is nothing to start. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
