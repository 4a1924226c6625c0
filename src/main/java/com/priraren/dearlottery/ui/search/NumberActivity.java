/*
 * Shows two lists of lottery numbers for the lottery type passed in the intent. It reads them from
 * a per-type daily cache in SharedPreferences or, failing that, fetches them from the network.
 * onCreate binds the views and calls checkSetup, and onReady then chooses between cached data and
 * a fetch. saveCache writes rawPrimary, rawSecondary and the day's date back under keys built from
 * the type. showResults fills the RecyclerViews, while setLoading and showMessage switch the
 * shared status, progress, card and layout views between the loading, empty, result and message
 * states.
 */
package com.priraren.dearlottery.ui.search;

import config.Endpoints;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.ProgressBar;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionClickListener;

import dispatch.PostedTask;

import net.TaskCallback;
import net.WebClient;

import app.ads2.MultiCallback;
import util.Holder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.lottery.ui.RowAdapter;

import app.ads2.NumberEntry;
import app.ads2.SetupActivity;


public class NumberActivity extends SetupActivity {
	public static final int DEFAULT_MODE = 0;

	public TextView statusText;
	public ProgressBar progressView;
	public CardView summaryCard;
	public LinearLayout emptyLayout;

	public LinearLayout contentLayout;
	public RecyclerView primaryList;
	public RecyclerView secondaryList;
	public CardView secondaryCard;
	public CardView primaryCard;
	/**
	 * Intent extra value. "0" selects the special endpoint, title and labels, and the value also
	 * suffixes every cache key.
	 */
	public String lotteryType;
	public ArrayList primaryNumbers;
	public ArrayList secondaryNumbers;
	public SharedPreferences cachePrefs;
	/**
	 * Unparsed cached or fetched text. saveCache stores these as they stand, so they must hold the
	 * current data before it runs.
	 */
	public String rawPrimary;
	public String rawSecondary;
	/**
	 * Today's date formatted with a resource pattern and computed once per instance in initCache,
	 * so an instance left open past midnight keeps matching the earlier day.
	 */
	public String fetchDate;

	@Override
	public final void onReady() {
		if (isNetworkAvailable()) {
			setLoading(true);
			initCache();
			// Clearing both lists first means a cache miss leaves primaryNumbers null, and that is
			// what sends control to the network branch below.
			primaryNumbers = null;
			secondaryNumbers = null;
			// Keys are a letter plus this suffix: for type "1" the date, primary and secondary
			// values live under "D-1", "B-1" and "L-1".
			String suffix = "-" + lotteryType;
			// Cached results are only reused on the day they were stored
			String cachedDate = cachePrefs.getString("D" + suffix, "");
			boolean valid = cachedDate.equals(fetchDate);
			if (valid) {
				rawPrimary = cachePrefs.getString("B" + suffix, "");
				rawSecondary = cachePrefs.getString("L" + suffix, "");
				primaryNumbers = NumberEntry.parseEntries(rawPrimary);
				secondaryNumbers = NumberEntry.parseEntries(rawSecondary);
			}
			if (primaryNumbers != null) {
				showResults();
			} else {
				setLoading(true);
				String base = Endpoints.baseUrl;
				// Type "0" uses the special path and any other value uses the general number path.
				String endpoint = lotteryType.equals("0") ? Endpoints.specialNumberPath : Endpoints.numberPath;
				String url = base + endpoint;
				statusText.setText(2131886438);
				WebClient client = new WebClient(this);
				// The response is handled through TaskCallback with code 12, not in this method.
				client.fetch(url, new TaskCallback(this, 12));
			}
		} else {
			// Offline, the dialog gets a MultiCallback with code 5. The empty layout is set
			// INVISIBLE after setLoading(false), so the screen shows neither results nor the empty
			// state.
			showDialog(new MultiCallback(new Holder(this), 5));
			setLoading(false);
			emptyLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onError() {
		showMessage(getString(2131886444));
	}

	/**
	 * Only the first call sets the preferences and fetchDate, so onReady and saveCache may each
	 * call it in any order.
	 */
	public final void initCache() {
		if (cachePrefs == null) {
			cachePrefs = getSharedPreferences("disc", MODE_PRIVATE);
			fetchDate = new SimpleDateFormat(getString(2131886451), Locale.US).format(new Date());
		}
	}

	/**
	 * Stores the current raw strings with the instance's date for this type. apply updates the
	 * in-memory preferences at once and writes to disk in the background.
	 */
	public static void saveCache(NumberActivity activity) {
		activity.initCache();
		String suffix = "-" + activity.lotteryType;
		SharedPreferences.Editor editor = activity.cachePrefs.edit();
		editor.putString("D" + suffix, activity.fetchDate);
		editor.putString("B" + suffix, activity.rawPrimary);
		editor.putString("L" + suffix, activity.rawSecondary);
		editor.apply();
	}

	/**
	 * setLoading(false) runs first and its settings are then partly overridden: the status text
	 * and summary card become visible, the empty layout is removed and the content layout is
	 * shown, so the message takes the place of results.
	 */
	public final void showMessage(String message) {
		setLoading(false);
		statusText.setVisibility(View.VISIBLE);
		statusText.setText(message);
		progressView.setVisibility(View.GONE);
		summaryCard.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Both lists must be non-null here. Each non-empty list gets its own RowAdapter (true for
	 * primary, false for secondary) whose dataSource is a PostedTask bound to the matching card.
	 * An empty list leaves its RecyclerView without an adapter.
	 */
	public final void showResults() {
		ArrayList list;
		if (!primaryNumbers.isEmpty()) {
			CardView card = primaryCard;
			list = primaryNumbers;
			RowAdapter adapter = new RowAdapter(this, true);
			adapter.dataSource = new PostedTask(10, this, card);
			ArrayList items = adapter.items;
			// Items go into the adapter's own list and are then announced as one inserted range
			// from 0, e.g. 8 numbers give notifyItemRangeInserted(0, 8).
			items.addAll(list);
			int size = items.size();
			adapter.notifyItemRangeInserted(0, size);
			primaryList.setLayoutManager(new LinearLayoutManager(this));
			primaryList.setAdapter(adapter);
		}
		if (!secondaryNumbers.isEmpty()) {
			CardView card = secondaryCard;
			list = secondaryNumbers;
			RowAdapter adapter = new RowAdapter(this, false);
			adapter.dataSource = new PostedTask(10, this, card);
			ArrayList items = adapter.items;
			items.addAll(list);
			int size = items.size();
			adapter.notifyItemRangeInserted(0, size);
			secondaryList.setLayoutManager(new LinearLayoutManager(this));
			secondaryList.setAdapter(adapter);
		}
		setLoading(false);
	}

	/**
	 * true shows the status text with the loading string and the progress bar, hides the summary
	 * card and keeps the empty layout's space with INVISIBLE. false hides the status, progress and
	 * content and shows the empty layout.
	 */
	public final void setLoading(boolean loading) {
		if (loading) {
			statusText.setText(getString(2131886438));
			statusText.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.VISIBLE);
			summaryCard.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.INVISIBLE);
			contentLayout.setVisibility(View.VISIBLE);
		} else {
			statusText.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427364);
		Intent intent = getIntent();
		// The extra must be present, since equals is called on lotteryType here and in onReady.
		lotteryType = intent.getStringExtra(getString(2131886474));
		Toolbar toolbar = (Toolbar) findViewById(2131231414);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			if (lotteryType.equals("0")) {
				getSupportActionBar().setTitle(2131886234);
			}
		}
		statusText = (TextView) findViewById(2131231374);
		progressView = (ProgressBar) findViewById(2131231225);
		primaryList = (RecyclerView) findViewById(2131231242);
		secondaryList = (RecyclerView) findViewById(2131231243);
		contentLayout = (LinearLayout) findViewById(2131231229);
		emptyLayout = (LinearLayout) findViewById(2131230942);
		summaryCard = (CardView) findViewById(2131230882);
		summaryCard.setOnClickListener(new ActionClickListener(this, 9));
		secondaryCard = (CardView) findViewById(2131230861);
		primaryCard = (CardView) findViewById(2131230863);
		if (lotteryType.equals("0")) {
			((TextView) findViewById(2131231368)).setText(2131886235);
			((TextView) findViewById(2131231369)).setText(2131886236);
		}
		checkSetup();
		loadBanner();
	}

	/**
	 * Back first re-shows a hidden secondary card, then a hidden primary card, and only leaves the
	 * activity when both are visible.
	 */
	@Override
	public final void onBackPressed() {
		if (secondaryCard.getVisibility() == View.GONE) {
			secondaryCard.setVisibility(View.VISIBLE);
		} else if (primaryCard.getVisibility() == View.GONE) {
			primaryCard.setVisibility(View.VISIBLE);
		} else {
			super.onBackPressed();
		}
	}
}
