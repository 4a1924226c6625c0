// Stand-in for DefaultTaskExecutor.Api28Impl (private): creates an async Handler.
package N;

import android.os.Handler;
import android.os.Looper;

public final class i {
    private i() {
    }

    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
