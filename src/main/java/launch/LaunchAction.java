package launch;

import android.content.Intent;
import android.os.Bundle;

import app.ads.AdCallback;
import app.ads2.CommonActivity;

/** Opens a screen once the interstitial flow is over (kind 3: with the given animation options). */
public final class LaunchAction implements AdCallback {
    public final CommonActivity activity;
    public final Intent intent;
    public final Bundle options;
    public final int kind;

    public LaunchAction(CommonActivity activity, Intent intent, Bundle options, int kind) {
        this.activity = activity;
        this.intent = intent;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void onDone() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.startActivity(intent, options);
        }
    }
}
