// Stand-in for play-services-appset's IAppSetIdCallback stub (not on this app's class path): completes the task with the reply.
package appset;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends Binder {
    private final TaskCompletionSource taskSource;

    public AppSetIdCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        taskSource.trySetResult(data.readString());
        return true;
    }
}
