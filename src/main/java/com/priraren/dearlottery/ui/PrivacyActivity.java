package com.priraren.dearlottery.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.v.z_2;

import app.ads2.CommonActivity;

import com.priraren.dearlottery.R;

import listeners.PrivacyChromeClient;

import tasks.ReloadAction;

public class PrivacyActivity extends CommonActivity {
    public WebView webView;
    public z_2 progressView;

    @Override
    public final void onCreate(@SuppressWarnings("ParameterHidesMemberVariable") Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        initToolbar();

        webView = findViewById(R.id.web_view);
        setupBanner();

        progressView = findViewById(R.id.progress_spinner);
        webView.setWebChromeClient(new PrivacyChromeClient(this, 0));

        loadContent();
    }

    public final void loadContent() {
        webView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        if (isOnline()) {
            webView.loadUrl(getString(R.string.privacy_url));
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            showRetryDialog(new ReloadAction(this, 8));
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
