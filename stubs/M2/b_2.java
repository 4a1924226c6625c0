// Stand-in for play-services-appset's client (not on this app's class path): a BaseGmsClient for IAppSetService.
package M2;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class b_2 extends BaseGmsClient<c_2> {
    public b_2(Context context) {
        super(context, Looper.getMainLooper(), 300, null, null, null);
    }

    @Override
    protected c_2 createServiceInterface(IBinder binder) {
        return new c_2(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }
}
