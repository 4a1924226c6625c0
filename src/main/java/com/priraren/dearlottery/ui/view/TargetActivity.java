/*
 * Shows four number grids, with a single web request to the target endpoint. onCreate sets up the
 * toolbar, the loading, retry and scroll views, and four RecyclerViews backed by
 * NumberGridAdapter. It then wires the retry button to ActionClickListener and calls checkSetup
 * and loadBanner. onReady fetches Endpoints.baseUrl plus targetPath through WebClient with a
 * TaskCallback, or shows a MultiCallback dialog when offline. setLoadingState and onError switch
 * which of the three views is visible.
 */
package com.priraren.dearlottery.ui.view;

import actions.ActionClickListener;

import config.Endpoints;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priraren.dearlottery.R;

import net.TaskCallback;
import net.WebClient;

import util.Holder;

import app.ads2.MultiCallback;

import app.lottery.ui.NumberGridAdapter;

import app.ads2.SetupActivity;

public class TargetActivity extends SetupActivity {
    public NumberGridAdapter adapterOne, adapterTwo, adapterThree, adapterFour;
    public RecyclerView recyclerOne, recyclerTwo, recyclerThree, recyclerFour;
    /**
     * contentView holds the retry layout and errorView the scroll view; setLoadingState and
     * onError toggle these together with loadingView.
     */
    public LinearLayout loadingView, contentView;
    public ScrollView errorView;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        setContentView(R.layout.activity_target);
        setupToolbar();
    
        loadingView = findViewById(R.id.loadingView);
        contentView = findViewById(R.id.retryLayout);
        errorView = findViewById(R.id.scrollView);
    
        /* Initialize Grid */
        recyclerOne = findViewById(R.id.recyclerOne);
        recyclerTwo = findViewById(R.id.recyclerTwo);
        recyclerThree = findViewById(R.id.recyclerThree);
        recyclerFour = findViewById(R.id.recyclerFour);
    
        adapterOne = new NumberGridAdapter();
        // Column counts differ per grid: six for the first two, five for the third and four for
        // the fourth.
        recyclerOne.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerOne.setHasFixedSize(true);
        // The view cache is sized to the item count the adapter holds at construction, so up to
        // that many views are kept instead of rebound.
        recyclerOne.setItemViewCacheSize(adapterOne.items.size());
        recyclerOne.setAdapter(adapterOne);
        // With nested scrolling off, the enclosing scroll view handles scrolling rather than each
        // grid.
        recyclerOne.setNestedScrollingEnabled(false);
    
        adapterTwo = new NumberGridAdapter();
        recyclerTwo.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerTwo.setHasFixedSize(true);
        recyclerTwo.setItemViewCacheSize(adapterTwo.items.size());
        recyclerTwo.setAdapter(adapterTwo);
        recyclerTwo.setNestedScrollingEnabled(false);
    
        adapterThree = new NumberGridAdapter();
        recyclerThree.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerThree.setHasFixedSize(true);
        recyclerThree.setItemViewCacheSize(adapterThree.items.size());
        recyclerThree.setAdapter(adapterThree);
        recyclerThree.setNestedScrollingEnabled(false);
    
        adapterFour = new NumberGridAdapter();
        recyclerFour.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerFour.setHasFixedSize(true);
        recyclerFour.setItemViewCacheSize(adapterFour.items.size());
        recyclerFour.setAdapter(adapterFour);
        recyclerFour.setNestedScrollingEnabled(false);
    
        CardView nextRetry = findViewById(R.id.retryButton);
        // Index 13 selects the retry action in ActionClickListener.
        nextRetry.setOnClickListener(new ActionClickListener(this, 13));
    
        checkSetup();
        loadBanner();
    }
    
    @Override
    public final void onReady() {
        if(isNetworkAvailable()) {
            setLoadingState(true);
            setLoadingState(true);
    
            // The request URL is a plain concatenation of the base URL and the target path.
            String url = Endpoints.baseUrl + Endpoints.targetPath;
            new WebClient(this).load(url, new TaskCallback(this, 15));
        } else {
            // When finishing or destroyed, it returns before both the dialog and
            // setLoadingState(false), leaving the views as they were.
            if(isFinishing() || isDestroyed()) return;
            
            showDialog(new MultiCallback(new Holder(this), 14));
            setLoadingState(false);
        }
    }
    
    @Override
    public final void onError() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // onError shows only the retry layout, hiding both the loading view and the scroll view.
        errorView.setVisibility(View.GONE);
    }
    
    public final void setLoadingState(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the scroll view's space in the layout while loading
            // is shown.
            errorView.setVisibility(View.INVISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            // With loading off, only the scroll view is shown.
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
