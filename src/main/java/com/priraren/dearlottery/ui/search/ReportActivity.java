/*
 * Shows a report for the type passed in the intent. onCreate binds a header of five summary texts,
 * a list and three state layouts. onReady fetches baseUrl plus reportPath plus the type and hands
 * the response to a MultiCallback with code 6. fillSummary spreads a '|'-separated string across
 * the header, while setLoading and showErrorMessage switch between the loading, content and empty
 * layouts.
 */
package com.priraren.dearlottery.ui.search;

import actions.ActionClickListener;

import config.Endpoints;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.WebClient;

import app.ui.wrapper.SwitchingCallback;

import app.lottery.ui.ResultRowAdapter;

import app.ads2.MultiCallback;
import app.ads2.SetupActivity;

public class ReportActivity extends SetupActivity {
	public static final int DEFAULT_MODE = 0;

	public TextView summaryText1;
	public TextView summaryText2;
	public TextView summaryText3;
	public TextView summaryText4;
	public TextView summaryText5;
	public TextView messageText;
	public RecyclerView reportList;
	public ResultRowAdapter reportAdapter;
	/**
	 * Intent extra appended to the report URL. "1" also swaps the title and shows the detail
	 * layout instead of the idle one.
	 */
	public String reportType;
	public LinearLayout idleLayout;
	public LinearLayout detailLayout;
	public TextView titleText;
	public LinearLayout loadingLayout;
	public LinearLayout contentLayout;
	public LinearLayout emptyLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427369);
		Intent intent = getIntent();
		// Must be non-null, since equals is called on it below.
		reportType = intent.getStringExtra(getString(2131886474));
		Toolbar toolbar = (Toolbar) findViewById(2131231414);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			if (reportType.equals("1")) {
				getSupportActionBar().setTitle(2131886405);
			}
		}
		loadingLayout = (LinearLayout) findViewById(2131231224);
		contentLayout = (LinearLayout) findViewById(2131230976);
		emptyLayout = (LinearLayout) findViewById(2131230942);
		titleText = (TextView) findViewById(2131231382);
		summaryText1 = (TextView) findViewById(2131231360);
		summaryText2 = (TextView) findViewById(2131231361);
		summaryText3 = (TextView) findViewById(2131231362);
		summaryText4 = (TextView) findViewById(2131231363);
		summaryText5 = (TextView) findViewById(2131231364);
		messageText = (TextView) findViewById(2131230977);
		reportList = (RecyclerView) findViewById(2131231238);
		reportList.setLayoutManager(new LinearLayoutManager(this));
		idleLayout = (LinearLayout) findViewById(2131231099);
		detailLayout = (LinearLayout) findViewById(2131231210);
		if (reportType.equals("1")) {
			idleLayout.setVisibility(View.GONE);
			detailLayout.setVisibility(View.VISIBLE);
			titleText.setText(getString(2131886407));
		}
		CardView closeCard = (CardView) findViewById(2131230882);
		closeCard.setOnClickListener(new ActionClickListener(this, 10));
		checkSetup();
		loadBanner();
	}

	@Override
	public final void onReady() {
		if (isNetworkAvailable()) {
			setLoading(true);
			setLoading(true);
			String base = Endpoints.baseUrl;
			// For type "1" the URL is baseUrl + reportPath + "1".
			String endpoint = Endpoints.reportPath + reportType;
			WebClient client = new WebClient(this);
			client.fetch(base + endpoint, new MultiCallback(this, 6));
		} else {
			// Offline, the dialog is given a SwitchingCallback with code 7, and the empty layout
			// is set INVISIBLE after setLoading(false).
			showDialog(new SwitchingCallback(this, 7));
			setLoading(false);
			emptyLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onError() {
		showErrorMessage(getString(2131886435));
	}

	// Expects five values separated by '|'; an empty or missing value shows as an empty header
	public static void fillSummary(ReportActivity activity, String summary) {
		// Limit -1 keeps trailing empty fields, and copyOf pads with nulls or drops extras: "a|b|"
		// splits to ["a","b",""] and becomes ["a","b","",null,null], while a sixth field is
		// discarded.
		String[] parts = Arrays.copyOf(summary.split("\\|", -1), 5);
		activity.summaryText1.setText(parts[0]);
		activity.summaryText2.setText(parts[1]);
		activity.summaryText3.setText(parts[2]);
		activity.summaryText4.setText(parts[3]);
		activity.summaryText5.setText(parts[4]);
	}

	/**
	 * Starts from setLoading(false), which hides all three layouts, then shows only the content
	 * layout with the message. onError routes here with its own string.
	 */
	public final void showErrorMessage(String message) {
		setLoading(false);
		loadingLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		messageText.setText(message);
		contentLayout.setVisibility(View.VISIBLE);
	}

	public final void setLoading(boolean loading) {
		// 0 and 8 are View.VISIBLE and View.GONE. The content and empty layouts are hidden in both
		// cases, so callers re-show whichever one they need.
		loadingLayout.setVisibility(loading ? 0 : 8);
		contentLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}
}
