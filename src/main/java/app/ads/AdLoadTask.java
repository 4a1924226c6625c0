/*
 * Listens for remote config updates. On each update it activates the fetched values and hands the
 * activation task to a TaskCompleteHandler in mode 1, which applies the config to the activity
 * when activation succeeds. Listener errors and any exception thrown while starting activation are
 * dropped.
 */
package app.ads;

import com.google.firebase.remoteconfig.ConfigUpdate;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

import app.ads2.BaseAdActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class AdLoadTask implements ConfigUpdateListener {
	public final BaseAdActivity activity;
    public final FirebaseRemoteConfig state;

    public AdLoadTask(FirebaseRemoteConfig state, BaseAdActivity activity) {
		this.state = state;
		this.activity = activity;
	}

	@Override
	public void onError(FirebaseRemoteConfigException error) {
		// nothing to do
	}

	@Override
	public void onUpdate(ConfigUpdate update) {
		try {
			state.activate()
				.addOnCompleteListener(new TaskCompleteHandler(activity, state, 1));
		} catch (Exception e) {
			// ignored
		}
	}
}
