/*
 * Shows number analysis for the mode passed in the intent as two six-column grids inside a scroll
 * view. onCreate builds both grids, each with its own NumberGridAdapter, and picks title texts by
 * comparing the mode with three string resources. onReady then fetches baseUrl plus analysisPath
 * plus the mode and passes the reply to TaskCallback with code 13. setLoading and onError move the
 * screen between the loading, idle and content states.
 */
package com.priraren.dearlottery.ui.view;

import actions.ActionClickListener;

import config.Endpoints;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.TaskCallback;
import net.WebClient;

import app.ui.wrapper.SwitchingCallback;
import util.Holder;

import app.lottery.ui.NumberGridAdapter;

import app.ads2.SetupActivity;

public class AnalysisActivity extends SetupActivity {
	public static final int DEFAULT_MODE = 0;

	public RecyclerView numberList;
	public NumberGridAdapter numberAdapter;
	public RecyclerView bonusList;
	public NumberGridAdapter bonusAdapter;
	public LinearLayout loadingLayout;
	public LinearLayout idleLayout;
	public TextView titleText;
	public TextView numberTitle;
	public TextView subtitleText;
	public NestedScrollView contentScroll;
	/**
	 * Used both to choose the titles and as the URL suffix. The extra must be present, since
	 * equals is called on it.
	 */
	public String analysisType;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427357);
		Toolbar toolbar = (Toolbar) findViewById(2131231414);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		loadingLayout = (LinearLayout) findViewById(2131231224);
		idleLayout = (LinearLayout) findViewById(2131230976);
		contentScroll = (NestedScrollView) findViewById(2131230942);
		numberList = (RecyclerView) findViewById(2131231238);
		bonusList = (RecyclerView) findViewById(2131231240);
		numberAdapter = new NumberGridAdapter();
		// Six columns. A fixed size lets the RecyclerView skip re-measuring itself when items
		// change, and disabling nested scrolling leaves scrolling to the surrounding
		// NestedScrollView.
		numberList.setLayoutManager(new GridLayoutManager(this, 6));
		numberList.setHasFixedSize(true);
		numberList.setAdapter(numberAdapter);
		numberList.setNestedScrollingEnabled(false);
		bonusAdapter = new NumberGridAdapter();
		bonusList.setLayoutManager(new GridLayoutManager(this, 6));
		bonusList.setHasFixedSize(true);
		bonusList.setAdapter(bonusAdapter);
		bonusList.setNestedScrollingEnabled(false);
		CardView closeCard = (CardView) findViewById(2131230882);
		closeCard.setOnClickListener(new ActionClickListener(this, 11));
		titleText = (TextView) findViewById(2131231353);
		numberTitle = (TextView) findViewById(2131231367);
		subtitleText = (TextView) findViewById(2131231365);
		Intent intent = getIntent();
		analysisType = intent.getStringExtra(getString(2131886474));
		// A mode that matches none of the three strings leaves the titles from the layout
		// unchanged.
		if (analysisType.equals(getString(2131886490))) {
			titleText.setText(getString(2131886132));
			numberTitle.setText(getString(2131886136));
		} else if (analysisType.equals(getString(2131886404))) {
			titleText.setText(getString(2131886131));
			numberTitle.setText(getString(2131886135));
		} else if (analysisType.equals(getString(2131886473))) {
			titleText.setText(getString(2131886133));
			numberTitle.setText(getString(2131886137));
		}
		checkSetup();
		loadBanner();
	}

	@Override
	public final void onReady() {
		if (isNetworkAvailable()) {
			setLoading(true);
			setLoading(true);
			String base = Endpoints.baseUrl;
			String suffix = analysisType;
			// For mode "x" this gives baseUrl + analysisPath + "x".
			String url = base + Endpoints.analysisPath + suffix;
			WebClient client = new WebClient(this);
			client.fetch(url, new TaskCallback(this, 13));
			return;
		}
		// The offline dialog is shown only while the activity is still alive, so a late call
		// during teardown does nothing.
		if (!isFinishing() && !isDestroyed()) {
			showDialog(new SwitchingCallback(new Holder(this), 8));
			setLoading(false);
		}
	}

	@Override
	public final void onError() {
		// An error hides both loading and content and shows only the idle layout.
		loadingLayout.setVisibility(View.GONE);
		idleLayout.setVisibility(View.VISIBLE);
		contentScroll.setVisibility(View.GONE);
	}

	/**
	 * Loading keeps the content's space with INVISIBLE. Done shows the content and hides both
	 * other layouts.
	 */
	public final void setLoading(boolean loading) {
		if (loading) {
			loadingLayout.setVisibility(View.VISIBLE);
			idleLayout.setVisibility(View.GONE);
			contentScroll.setVisibility(View.INVISIBLE);
		} else {
			loadingLayout.setVisibility(View.GONE);
			idleLayout.setVisibility(View.GONE);
			contentScroll.setVisibility(View.VISIBLE);
		}
	}
}
