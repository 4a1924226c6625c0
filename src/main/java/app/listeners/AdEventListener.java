package app.listeners;

import app.ads.AdManager;
import app.ads2.BannerAdListener;

import com.google.android.gms.ads.AdListener;

/** Set on a banner once it has loaded (kind 2): every click counts towards the daily click limit. */
public final class AdEventListener extends AdListener {
    public final BannerAdListener owner;
    public final int kind;

    public AdEventListener(BannerAdListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdClicked() {
        AdManager.recordClick(owner.owner);
    }
}
