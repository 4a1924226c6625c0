/*
 * Base for draw result screens. onCreate reads the draw date and id from the launching intent,
 * loads two icons and rewrites short dates into the shared display format. loadImage wires an
 * ImageLoadListener to a RequestLoader, then either hands over a cached file from
 * RequestLoader.cacheDir or fetches the URL through a WebClient, with the target file passed
 * along. buildUrl composes result URLs from the Endpoints values.
 */
package app.ads2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.events.ResultDispatcher;
import app.ui.MultiCallback;
import dispatch.PostedTask;
import image.ImageLoadListener;
import androidx.core.content.ContextCompat;
import config.Endpoints;
import loader.RequestLoader;
import net.WebClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DrawResultActivity extends SetupActivity {
    public String drawDate, drawId;
    public Drawable doneIcon, compareIcon;

    /**
     * The second argument fills the first placeholder of the format and the first argument fills
     * the second, so callers must pass them in that swapped order.
     */
    public static String buildUrl(final String str, final String str1) {
        return String.format(Endpoints.baseUrl + Endpoints.resultPath, str1, str);
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getContentLayout() {
        return 0;
    }

    /**
     * Parser for short dd/MM/yy dates, created the first time it is needed and then reused.
     */
    public SimpleDateFormat shortDateFormat;
    public int selectedTab = 0;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        drawDate = getIntent().getStringExtra(getString(R.string.bundle_date));
        drawId = getIntent().getStringExtra(getString(R.string.bundle_id));
        this.doneIcon = ContextCompat.getDrawable(this, R.drawable.ic_done_24);
        this.compareIcon = ContextCompat.getDrawable(this, R.drawable.ic_compare_24);
        // Short dates are reformatted with the shared display format
        String str1;
        // Only values shorter than 10 characters are treated as short dates, so a 10-character
        // dd/MM/yyyy value passes through unchanged. If parsing or formatting fails, the original
        // text is kept. drawDate must be present in the intent, because length() is called on it.
        if (this.drawDate.length() < 10) {
            str1 = this.drawDate;
            if (this.shortDateFormat == null) this.shortDateFormat = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);
            try {
                initDateFormat();
                str1 = this.dateFormat.format(this.shortDateFormat.parse(str1));
            } catch (Exception ignored) {
            }
            this.drawDate = str1;
        }
    }

    public final void loadImage(final RequestLoader imageLoader, final String url, final String fileName, final ImageView imageView, final CardView cardView, final FloatingActionButton fab) {
        ImageLoadListener listener = new ImageLoadListener();
        listener.activity = this;
        listener.card = cardView;
        listener.image = imageView;
        listener.fab = fab;
        imageLoader.listener = listener;
        imageLoader.context = getApplicationContext();
        imageLoader.prepare();
        // Before any loading, posts a ViewToggleRunnable for the listener to the main looper,
        // since the views belong to the UI thread.
        if (imageLoader.listener != null) {
            ImageLoadListener current = (ImageLoadListener) imageLoader.listener;
            new Handler(Looper.getMainLooper()).post(new ViewToggleRunnable(current, 1));
        }
        imageLoader.prepare();
        final File file = new File(RequestLoader.cacheDir, fileName);
        // A cached copy is handed to the listener directly
        if (file.exists()) {
            final String path = file.getAbsolutePath();
            if (imageLoader.listener != null) {
                // The cached path is delivered through a PostedTask on the main looper, and the
                // method returns without making a network request.
                new Handler(Looper.getMainLooper()).post(new PostedTask(16, imageLoader, path));
            }
            return;
        }
        // With no cached file, the WebClient is stored on the loader as its current request and
        // fetches the URL. The ResultDispatcher receives the loader and the target cache file.
        WebClient webClient = new WebClient((Context) imageLoader.context);
        imageLoader.request = webClient;
        webClient.fetch(url, new MultiCallback(28), new ResultDispatcher(imageLoader, file, 6, false));
    }
}
