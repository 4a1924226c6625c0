/*
 * Runs once the mobile ads SDK finishes initializing. It starts Audience Network, commits Unity
 * consent metadata, marks ads as initialized and disallows another init, then posts a PostedTask
 * of kind 13 carrying the callback. The status argument is not read.
 */
package app.ads;

import dispatch.PostedTask;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.metadata.MetaData;

public final class ConsentInitListener implements OnInitializationCompleteListener {
	public final AdCallback callback;
	public final Context context;
	public final Activity activity;

	public ConsentInitListener(Context context, Activity activity, AdCallback callback) {
		this.context = context;
        this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
		AudienceNetworkAds.initialize(context);
		MetaData am = new MetaData(activity);
		// Both consent keys are set to true without any condition being checked.
		am.set("privacy.consent", true); am.set("gdpr.consent", true);
		am.commit();
        AdManager.adsInitialized = true;
        AdManager.initAllowed = false;
		// Posting through a main-looper Handler puts the follow-up on the UI thread, whatever
		// thread delivers this completion.
		new Handler(Looper.getMainLooper()).post(new PostedTask(13, callback, context));
	}
}
