// Stand-in for play-services-appset's client (not on this app's class path): a BaseGmsClient for IAppSetService.
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class AppSetServiceClient extends BaseGmsClient<AppSetServiceProxy> {
    public AppSetServiceClient(Context context) {
        super(context, Looper.getMainLooper(), 300, null, null, null);
    }

    @Override
    protected AppSetServiceProxy createServiceInterface(IBinder binder) {
        return new AppSetServiceProxy(binder);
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
