// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which can't be had here.
package com.google.android.gms.ads;

import android.content.Context;

/** The banner view placed in a layout; see {@link BaseAdView}. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
