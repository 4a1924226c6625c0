/*
 * Keeps every navigation inside the WebView by declining to override URL loading, and hides the
 * screen's progress bar when a page finishes. It calls the screen's error handler only for
 * main-frame errors, so a failing subresource such as an image does not replace the live page.
 */
package web;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priraren.dearlottery.ui.view.LiveActivity;

/** Kind 2: the live page stays in the screen; a page that fails to load shows the Retry view. */
public final class LiveWebViewClient extends WebViewClient {
    public final LiveActivity activity;
    public final int kind;

    public LiveWebViewClient(LiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            activity.onError();
        }
    }
}
