/*
 * Makes sure server endpoints are configured before a screen proceeds. checkSetup either calls
 * onReady at once or loads Firebase Remote Config, with the result returned through a kind 0
 * MultiCallback that calls onReady or onError. ConfigState records whether the load succeeded or
 * failed.
 */
package app.ads2;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priraren.dearlottery.R;

import config.ConfigState;
import config.Endpoints;
import net.RequestError;

public abstract class SetupActivity extends CommonActivity {
    public abstract void onReady();
	public abstract void onError();

	public final void checkSetup() {
		// Without a server address the configuration has to be loaded first
		if (TextUtils.isEmpty(Endpoints.baseUrl)) {
			MultiCallback callback = new MultiCallback(this, 0);
			// Both flags are reset before loading so that results from an earlier attempt are not
			// read as current.
			ConfigState.loaded = false;
			ConfigState.loadFailed = false;
			loadConfiguration(callback);
			return;
		}
		onReady();
	}

	/** Loads the remote configuration into {@link Endpoints}; the callback then calls onReady() or onError(). */
	public final void loadConfiguration(final MultiCallback callback) {
		final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		config.setDefaultsAsync(R.xml.remote_config_defaults);
		config.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
			@Override
			public void onComplete(Task<Boolean> task) {
				// A successful fetch still counts as a failure if Endpoints.load rejects the
				// config. The kind 0 callback ignores the BAD_BODY code and simply calls onError.
				if (task.isSuccessful() && Endpoints.load(config)) {
					ConfigState.loaded = true;
					callback.onSuccess(config);
				} else {
					ConfigState.loadFailed = true;
					callback.onError(new RequestError(RequestError.BAD_BODY));
				}
			}
		});
	}
}
