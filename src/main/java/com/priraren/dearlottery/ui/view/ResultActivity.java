/*
 * Shows one draw-result image for drawId and drawDate. onCreate hides the date label and the share
 * button, wires the card and button to ResultClickListener, and calls checkSetup. onReady loads
 * the image through the single loader, or shows a SwitchingCallback dialog when offline. onError
 * shows the card with doneIcon in place of the image.
 */
package com.priraren.dearlottery.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jsibbold.zoomage.ZoomageView;

import loader.RequestLoader;

import app.ui.wrapper.SwitchingCallback;

import app.ads2.BaseAdActivity;
import app.ads2.DrawResultActivity;

import listener.ResultClickListener;

public class ResultActivity extends DrawResultActivity {
    public ZoomageView resultImage;
    public CardView resultCard;
    public RequestLoader resultCache;
    public FloatingActionButton shareButton;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
    
        resultCache = new RequestLoader(12);
    
        View mainLayout = findViewById(R.id.contentOne);
        resultImage = mainLayout.findViewById(R.id.drawImage);
        resultCard = mainLayout.findViewById(R.id.drawCard);
        resultCard.setOnClickListener(new ResultClickListener(this, 0));
    
        TextView drawDateText = mainLayout.findViewById(R.id.drawDate);
        // This screen shows a single result, so the per-slot date label is hidden.
        drawDateText.setVisibility(View.GONE);
    
        resultCache = new RequestLoader(12);
        shareButton = findViewById(R.id.shareButton);
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new ResultClickListener(this, 1));
    
        checkSetup();
    }
    
    @Override
    public final void onReady() {
        // The card is hidden at the start of each attempt; onError makes it visible again.
        resultCard.setVisibility(View.GONE);
        
        if(isNetworkAvailable()) {
            shareButton.setVisibility(View.GONE);
    
            String nextShareText = buildUrl(drawId, drawDate);
            String nextImageUrl = BaseAdActivity.buildAvifName(drawDate, drawId);
            // The share button is passed here, where the multi-slot screens pass null.
            loadImage(resultCache, nextShareText, nextImageUrl, resultImage, resultCard, shareButton);
        } else {
            // Returns without a dialog once the activity is finishing or destroyed.
            if (isFinishing() || isDestroyed()) return;
        
            showDialog(new SwitchingCallback(this, 9));
        }
    }
    
    @Override
    public final void onError() {
        resultCard.setVisibility(View.VISIBLE);
        resultImage.setImageDrawable(doneIcon);
    }
    
    @Override
    public final void onDestroy() {
        resultCache.release();
        super.onDestroy();
    }
}
