/*
 * Wires the dashboard's cards to DashClickListener instances, each identified by a code, and
 * starts other screens with a mode string under the shared intent key. Two cards appear only when
 * AdManager's static flags allow it. An ActionRunnable with code 26 runs 500 ms after creation on
 * the main thread.
 */
package com.priraren.dearlottery.ui.view;

import app.ui.ActionRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import dash.DashData;

import app.ads.AdManager;

import app.ads2.CommonActivity;

import listeners.DashClickListener;

public class DashActivity extends CommonActivity {
	public static final int DEFAULT_MODE = 0;
	public DashData dashData;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427360);
		setupToolbar();
		View targetCard = (CardView) findViewById(2131230888);
		// Without the flag, the target card keeps its layout visibility and gets no listener.
		if (AdManager.showTargetNumber) {
			targetCard.setVisibility(View.VISIBLE);
			targetCard.setOnClickListener(new DashClickListener(this, 2));
		}
		if (AdManager.showAnalysis) {
			((CardView) findViewById(2131230809)).setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(2131231459)).setOnClickListener(new DashClickListener(this, 3));
			((LinearLayout) findViewById(2131231460)).setOnClickListener(new DashClickListener(this, 4));
			((LinearLayout) findViewById(2131231461)).setOnClickListener(new DashClickListener(this, 5));
		}
		((CardView) findViewById(2131230855)).setOnClickListener(new DashClickListener(this, 6));
		((CardView) findViewById(2131230851)).setOnClickListener(new DashClickListener(this, 7));
		((CardView) findViewById(2131230867)).setOnClickListener(new DashClickListener(this, 8));
		((CardView) findViewById(2131230877)).setOnClickListener(new DashClickListener(this, 9));
		((CardView) findViewById(2131230866)).setOnClickListener(new DashClickListener(this, 0));
		loadBanner();
		// Posted to the main looper with a 500 ms delay, so it runs after onCreate has returned.
		new Handler(getMainLooper()).postDelayed(new ActionRunnable(this, 26), 500L);
	}

	/**
	 * Same as openActivity with AnalysisActivity as the target.
	 */
	public final void openAnalysis(String mode) {
		Intent intent = new Intent(this, AnalysisActivity.class);
		intent.putExtra(getString(2131886474), mode);
		startActivityAnimated(intent);
	}

	public final void openActivity(String mode, Class activityClass) {
		Intent intent = new Intent(this, activityClass);
		intent.putExtra(getString(2131886474), mode);
		startActivityAnimated(intent);
	}
}
