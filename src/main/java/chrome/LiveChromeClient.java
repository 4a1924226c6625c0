/*
 * Sends a WebView's load progress to one of two screens, chosen by kind: kind 0 reacts only when
 * progress reaches 100, swapping the Privacy screen's spinner for the page, while any other kind
 * drives the Live screen's progress bar.
 */
package chrome;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.priraren.dearlottery.ui.PrivacyActivity;
import com.priraren.dearlottery.ui.view.LiveActivity;

/** Page progress of the web screens: kind 0 Privacy (spinner until loaded), kind 1 Live (progress bar). */
public final class LiveChromeClient extends WebChromeClient {
    /**
     * Typed as Object so one class serves both screens; onProgressChanged casts it by kind, so a
     * mismatched pair fails with ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public LiveChromeClient(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (kind == 0) {
            if (progress == 100) {
                PrivacyActivity privacy = (PrivacyActivity) activity;
                privacy.progressView.setVisibility(View.GONE);
                privacy.webView.setVisibility(View.VISIBLE);
            }
            return;
        }
        LiveActivity live = (LiveActivity) activity;
        live.progressBar.setProgress(progress);
        // The bar hides only at exactly 100, and a later load reporting less shows it again.
        live.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }
}
