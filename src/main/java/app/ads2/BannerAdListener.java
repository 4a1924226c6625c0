/*
 * Reacts to banner ad events by writing into the owning BaseAdActivity's public fields. A failed
 * load hides the owner's container and drops its adView. A successful load swaps in an
 * AdEventListener and moves the view into the container. Clicks go to AdManager.recordClick only
 * when the banner was not requested as collapsible.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.listeners.AdEventListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for the banner ad of a {@link BaseAdActivity}.
 */
public final class BannerAdListener extends AdListener {
    public final BaseAdActivity owner;
    public final boolean collapsible;

    public BannerAdListener(BaseAdActivity a, boolean cb) {
        super();
        owner = a;
        // This is the banner_style value from loadBanner, which is true only when the request
        // carried collapsible extras.
        collapsible = cb;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (!collapsible) {
            AdManager.recordClick(owner);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        owner.adContainer.setVisibility(View.GONE);
        owner.adView = null;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (owner.adView == null) return;
        owner.adView.setAdListener(new AdEventListener(this, 2));
        owner.adContainer.removeAllViews();
        try {
            // An AdView can have only one parent, so it is detached before addView; any failure
            // while moving it is ignored.
            if (owner.adView != null && owner.adView.getParent() != null) {
                ((ViewGroup) owner.adView.getParent()).removeView(owner.adView);
            }
            owner.adContainer.addView(owner.adView);
        } catch (Exception e) {}
    }
}
