/*
 * Shows the privacy page in a WebView loaded from the base URL plus a string resource path.
 * onCreate attaches a LiveChromeClient and calls loadContent. loadContent hides the page, shows
 * the spinner, then loads the URL when online or shows a ReloadAction dialog when offline.
 * onDestroy tears the WebView down before the activity goes.
 */
package com.priraren.dearlottery.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import android.widget.ProgressBar;

import app.ads2.CommonActivity;

import com.priraren.dearlottery.R;

import chrome.LiveChromeClient;

import config.Endpoints;

import tasks.ReloadAction;

public class PrivacyActivity extends CommonActivity {
    public WebView webView;
    public ProgressBar progressView;

    @Override
    public final void onCreate(@SuppressWarnings("ParameterHidesMemberVariable") Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        setupToolbar();

        webView = findViewById(R.id.web_view);
        loadBanner();

        progressView = findViewById(R.id.progress_spinner);
        webView.setWebChromeClient(new LiveChromeClient(this, 0));

        loadContent();
    }

    public final void loadContent() {
        // Every call starts from the loading state; nothing in this method makes the web view
        // visible again.
        webView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        if (isNetworkAvailable()) {
            webView.loadUrl(Endpoints.baseUrl + getString(R.string.privacy_url));
            return;
        }
        // No dialog is shown for a finishing or destroyed activity, since a dialog cannot attach
        // there.
        if (!isFinishing() && !isDestroyed()) {
            showDialog(new ReloadAction(this, 8));
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The page is replaced and history cleared before destroy. Setting the field to null
            // lets the guard skip teardown if onDestroy runs again.
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
