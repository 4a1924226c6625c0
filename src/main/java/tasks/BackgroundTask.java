package tasks;

import android.os.Handler;

import com.priraren.dearlottery.ui.main.MainActivity;

import app.ads2.AdConfig;
import ui.main.MainStartupTask;

/** Back on the home (kind 21): re-reads the remote update request off the main thread, then posts the remote prompt. */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        AdConfig.load();
        ((Handler) this.second).post(new MainStartupTask((MainActivity) this.first, 2));
    }
}
