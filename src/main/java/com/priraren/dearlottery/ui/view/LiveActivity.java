/*
 * Full-screen WebView player for a live draw, chosen by an integer pageType from the intent or the
 * saved state. onReady configures the WebView once. It then either embeds AdManager's shared
 * channelAlt into an HTML page built from two string resources or loads a URL picked by pageType,
 * and shows the content with its progress bar. The chrome and web clients and the two click
 * listeners each receive this activity, while showIdle clears the page and returns to the idle
 * layout.
 */
package com.priraren.dearlottery.ui.view;

import web.LiveWebViewClient;

import config.Endpoints;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;

import app.ads2.MultiCallback;
import app.ads2.SetupActivity;

import app.ui.dialog.ConnectionDialogFragment;

import chrome.LiveChromeClient;

import listeners.LiveClickListener;

public class LiveActivity extends SetupActivity {
	public static final int DEFAULT_MODE = 0;

	public LinearLayout idleLayout;

	public LinearLayout contentLayout;
	public ProgressBar progressBar;
	public WebView webView;
	/**
	 * 1, 2 and 3 select specific pages. Any other value, including the default 0, selects the
	 * default page or channel.
	 */
	public int pageType;
	public String pageUrl;
	/**
	 * Marks that the WebView settings were applied, so repeat onReady calls skip that block. It
	 * does not track whether a page finished loading.
	 */
	public boolean pageLoaded = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427362);
		if (getWindow() != null) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Saved state wins over the intent, so after recreation the type written in
		// onSaveInstanceState is reused.
		pageType = savedInstanceState != null
				? savedInstanceState.getInt(getString(2131886474), 0)
				: getIntent().getIntExtra(getString(2131886474), 0);
		idleLayout = (LinearLayout) findViewById(2131231226);
		progressBar = (ProgressBar) findViewById(2131231445);
		contentLayout = (LinearLayout) findViewById(2131231447);
		TextView titleText = (TextView) findViewById(2131231350);
		webView = (WebView) findViewById(2131231446);
		webView.setWebChromeClient(new LiveChromeClient(this, 1));
		webView.setWebViewClient(new LiveWebViewClient(this, 2));
		CardView closeCard = (CardView) findViewById(2131230882);
		closeCard.setOnClickListener(new LiveClickListener(this, 0));
		CardView refreshCard = (CardView) findViewById(2131230854);
		refreshCard.setOnClickListener(new LiveClickListener(this, 1));
		checkSetup();
	}

	@Override
	public final void onReady() {
		if (isNetworkAvailable()) {
			if (!pageLoaded) {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				webView.getSettings().setSaveFormData(false);
				webView.getSettings().setDomStorageEnabled(true);
				webView.getSettings().setDatabaseEnabled(true);
				webView.getSettings().setUserAgentString(getString(2131886476));
				webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
				webView.clearHistory();
				pageLoaded = true;
			}
			// pageUrl is chosen only while empty, so later onReady calls reload the same URL.
			if (TextUtils.isEmpty(pageUrl)) {
				// In embed mode the choice writes the static channelAlt shared with AdManager
				// instead of pageUrl: type 1 takes the Sikkim channel, 3 the Punjab channel, and
				// others channelId.
				if (AdManager.liveDrawDefault) {
					if (pageType == 1) {
						AdManager.channelAlt = AdManager.channelSikkim;
					} else if (pageType == 3) {
						AdManager.channelAlt = AdManager.channelPunjab;
					} else {
						AdManager.channelAlt = AdManager.channelId;
					}
				} else if (pageType == 1) {
					pageUrl = Endpoints.liveUrl1;
				} else if (pageType == 2) {
					pageUrl = Endpoints.liveUrl2;
				} else if (pageType == 3) {
					pageUrl = Endpoints.liveUrl3;
				} else {
					pageUrl = Endpoints.liveUrlDefault;
				}
			}
			// If embed mode is on but channelAlt ended up empty, pageUrl is still empty here, so
			// the else branch falls back to liveUrl1.
			if (AdManager.liveDrawDefault && !TextUtils.isEmpty(AdManager.channelAlt)) {
				// Embed the channel into an HTML page instead of loading a URL
				String html = getString(2131886220) + AdManager.channelAlt + getString(2131886221);
				webView.loadDataWithBaseURL(getString(2131886487), html, getString(2131886462), getString(2131886477), null);
			} else {
				// A URL without the prefix taken from resources is also replaced by liveUrl1.
				if (TextUtils.isEmpty(pageUrl) || !pageUrl.startsWith(getString(2131886222))) {
					pageUrl = Endpoints.liveUrl1;
				}
				webView.loadUrl(pageUrl);
			}
			contentLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			idleLayout.setVisibility(View.GONE);
		} else {
			// Offline, a non-cancelable ConnectionDialogFragment reports to a MultiCallback with
			// code 7. The dialog check covers a dialog that already exists.
			MultiCallback callback = new MultiCallback(this, 7);
			ConnectionDialogFragment dialogFragment = new ConnectionDialogFragment();
			dialogFragment.listener = callback;
			dialogFragment.setCancelable(false);
			Dialog dialog = dialogFragment.getDialog();
			if (dialog != null) {
				dialog.setCancelable(false);
			}
			dialogFragment.showSafely(this);
		}
	}

	@Override
	public final void onError() {
		showIdle();
	}

	/**
	 * Loading about:blank replaces the current page and clearHistory then drops it, so the next
	 * load starts with an empty history.
	 */
	public final void showIdle() {
		contentLayout.setVisibility(View.GONE);
		idleLayout.setVisibility(View.VISIBLE);
		webView.loadUrl("about:blank");
		webView.clearHistory();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(getString(2131886474), pageType);
	}
}
