package dispatch;

import android.os.Handler;
import android.widget.ScrollView;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ads.AdCallback;
import app.ads2.AdConfig;
import app.events.ResultDispatcher;
import app.listeners.SearchResultCallback;

import com.priraren.dearlottery.ui.main.MainActivity;
import com.priraren.dearlottery.ui.search.CheckActivity;
import com.priraren.dearlottery.ui.search.NumberActivity;

import image.ImageLoadListener;

import loader.RequestLoader;

import ui.main.MainStartupTask;

/**
 * The app's (kind, first, second) Runnable; what it does depends on kind.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                // a tap on a row of a NumberActivity list (second = the card of that list): the other
                // list's card goes, so this list fills the screen; Back brings it back
                NumberActivity activity = (NumberActivity) first;
                CardView other = second == activity.primaryCard ? activity.secondaryCard : activity.primaryCard;
                other.setVisibility(View.GONE);
                break;
            }
            case 13:
                // the ads SDK has started: hand control back to the waiting callback
                ((AdCallback) first).onDone();
                break;
            case 15:
                // scroll the check screen down to the result summary
                ((ScrollView) second).smoothScrollTo(0, ((CheckActivity) first).resultSummaryLayout.getTop());
                break;
            case 21:
                // back on the home: re-read the remote update request off the main thread, then the prompt
                AdConfig.load();
                ((Handler) second).post(new MainStartupTask((MainActivity) first, 2));
                break;
            case 23: {
                // the ticket check could not reach the server: the connection dialog offers a retry
                SearchResultCallback callback = (SearchResultCallback) first;
                if (!callback.activity.isFinishing() && !callback.activity.isDestroyed()) {
                    callback.activity.showDialog(new ResultDispatcher(callback, second, 12, false));
                }
                break;
            }
            default: {
                // kind 16: hand a stored picture's path (second) to the listener of its RequestLoader
                ImageLoadListener listener = (ImageLoadListener) ((RequestLoader) first).listener;
                if (listener != null) {
                    listener.show((String) second);
                }
                break;
            }
        }
    }
}
