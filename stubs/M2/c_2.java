// Stand-in for play-services-appset's IAppSetService proxy (not on this app's class path).
package M2;

import android.os.IBinder;
import android.os.IInterface;

public final class c_2 implements IInterface {
    public final IBinder m;

    public c_2(IBinder binder) {
        this.m = binder;
    }

    @Override
    public IBinder asBinder() {
        return m;
    }
}
