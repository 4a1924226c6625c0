package app.ads2;

import android.text.TextUtils;

import androidx.appcompat.app.z_2;

import shared.ServerConfig;

public abstract class SetupActivity extends CommonActivity {
    public abstract void onReady();
	public abstract void onError();

	public final void checkSetup() {
		// Without a server address the configuration has to be loaded first
		if (TextUtils.isEmpty(ServerConfig.baseUrl)) {
			MultiCallback callback = new MultiCallback(this, 0);
			z_2.t = false;
			z_2.u = false;
			loadConfiguration(callback);
			return;
		}
		onReady();
	}
}
