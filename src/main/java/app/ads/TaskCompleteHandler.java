/*
 * Completion handler for remote config tasks. Mode 0 reads the task's Boolean result and shows the
 * activity's ad prompt when AdConfig.keys is null or empty. It then applies the config when the
 * result is true or when show_ads differs from AdManager.showAds, and an exception at any step
 * ends that step. Other modes, such as the activation started by AdLoadTask, apply the config only
 * on success.
 */
package app.ads;

import app.ads2.AdConfig;
import app.ads2.BaseAdActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class TaskCompleteHandler implements OnCompleteListener {
	public final int mode;
	public final FirebaseRemoteConfig state;

    public final BaseAdActivity activity;

    public TaskCompleteHandler(BaseAdActivity activity, FirebaseRemoteConfig state, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.state = state;
	}

	@Override
	public void onComplete(Task task) {
		switch (mode) {
			case 0: {
				boolean ready;
				String[] keys;
				try {
					if (!task.isSuccessful()) {
						return;
					}
					// The result is unboxed as a Boolean, so a null or non-Boolean result throws
					// here and ends the handler.
					ready = (Boolean) task.getResult();
					keys = AdConfig.keys;
				} catch (Exception e) {
					return;
				}
				try {
					if (keys == null || keys.length == 0) {
						if (!activity.isDestroyed() && !activity.isFinishing()) {
							activity.showAdPrompt(null);
						}
					}
				} catch (Exception e) {
					return;
				}
				try {
					// Even when the task reported false, a changed show_ads value still forces the
					// config to be applied.
					if (ready || state.getBoolean("show_ads") != AdManager.showAds) {
						AdManager.applyRemoteConfig(activity, state);
					}
				} catch (Exception e) {
					// ignored
				}
				break;
			}
			default: {
				if (task.isSuccessful()) {
					AdManager.applyRemoteConfig(activity, state);
				}
				break;
			}
		}
	}
}
