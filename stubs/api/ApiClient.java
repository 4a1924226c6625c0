// Stand-in for Play services' ModuleInstallClient (no Play services under test or without them): the stand-in
// code scanner is built in, so its module is always available and there is nothing to install.
package api;

import android.app.Activity;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import requests.UnregisterRequest;

public final class ApiClient {
    public final Activity activity;

    public ApiClient(Activity activity) {
        this.activity = activity;
    }

    public Task<ModuleAvailabilityResponse> checkAvailability(Object api) {
        return Tasks.forResult(new ModuleAvailabilityResponse(true, 0));
    }

    public void unregister(UnregisterRequest request) {
    }
}
