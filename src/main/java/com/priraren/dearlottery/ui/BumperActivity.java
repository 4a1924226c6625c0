/*
 * Loads remote results into a list screen. onCreate binds the views, wires the retry card and
 * calls checkSetup before loading the banner. onReady shows the content layout and, when offline,
 * shows a dialog; otherwise it starts a WebClient load of the bumper endpoint. The dialog and the
 * load both receive the same SwitchingCallback on this activity with index 4. onError swaps the
 * content for the error layout.
 */
package com.priraren.dearlottery.ui;

import actions.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.SetupActivity;

import app.ui.wrapper.SwitchingCallback;

import com.priraren.dearlottery.R;

import config.Endpoints;

import net.WebClient;

public class BumperActivity extends SetupActivity {
    public static final int DEFAULT_CODE = 0;

    public RecyclerView recyclerView;

    /**
     * Switched by onReady and onError so that either content or error is visible; both methods
     * hide the progress layout.
     */
    public LinearLayout progressLayout;
    public LinearLayout errorLayout;
    public LinearLayout contentLayout;

    @Override
    public final void onReady() {
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

        if (!isNetworkAvailable()) {
            // A dialog cannot be attached to a finishing or destroyed activity, so it is skipped
            // in that case.
            if (!isFinishing() && !isDestroyed()) {
                showDialog(new SwitchingCallback(this, 4));
            }
            return;
        }

        // Base and path are joined with no separator added, so one of them must supply the slash.
        String dataUrl = Endpoints.baseUrl + Endpoints.bumperPath;
        new WebClient(this).load(dataUrl, new SwitchingCallback(this, 4));
    }

    @Override
    public final void onError() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bumper_activity);
        recyclerView = findViewById(R.id.results_list);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progressLayout = findViewById(R.id.progress);
        errorLayout = findViewById(R.id.error_view);
        contentLayout = findViewById(R.id.content);

        CardView retry = findViewById(R.id.btn_retry);
        retry.setOnClickListener(new ActionClickListener(this, 8));

        // Runs after the layout fields are bound, because onReady and onError change their
        // visibility.
        checkSetup();
        loadBanner();
    }
}
