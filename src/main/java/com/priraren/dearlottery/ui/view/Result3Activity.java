/*
 * Shows three draw-result images, each in a card with a date label, a zoomable image and its own
 * request loader. onCreate wires the three cards and a retry button to Result3ClickListener, sets
 * placeholder dates and calls checkSetup. onReady calls loadResults, and onError shows the retry
 * layout. loadResults fills each slot's share text and image name, then loads every slot or only
 * the one whose label equals the tag; with no network it shows a ResultDispatcher dialog instead.
 * onDestroy releases the three loaders.
 */
package com.priraren.dearlottery.ui.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.R;
import com.jsibbold.zoomage.ZoomageView;

import loader.RequestLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import app.ads2.BaseAdActivity;
import app.ads2.DrawResultActivity;

import listener.Result3ClickListener;

import app.events.ResultDispatcher;

/**
 * Relies on DrawResultActivity for drawId, drawDate, dateFormat, initDateFormat, buildUrl,
 * loadImage, isNetworkAvailable, showDialog and checkSetup.
 */
public class Result3Activity extends DrawResultActivity {
    public static final int DEFAULT_MODE = 0;
    public ZoomageView firstImage;
    public ZoomageView secondImage;
    public ZoomageView thirdImage;
    public CardView firstCard;
    public CardView secondCard;
    public CardView thirdCard;
    public LinearLayout loadingView;
    public TextView firstDateText;
    public TextView secondDateText;
    public TextView thirdDateText;
    /**
     * Share text comes from buildUrl with the label or id first, and share url from buildAvifName
     * with the date first; loadResults fills both and loadImage receives them.
     */
    public String firstShareText;
    public String secondShareText;
    public String thirdShareText;
    public String firstShareUrl;
    public String secondShareUrl;
    public String thirdShareUrl;
    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;
    public RequestLoader firstCache;
    public RequestLoader secondCache;
    public RequestLoader thirdCache;
    /**
     * Read from the intent in onCreate with a default of true; it only decides whether the first
     * date label reads as today or as the formatted drawDate.
     */
    public boolean isToday;
    
    @Override
    public final int getContentLayout() {
        return 2;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_3);
        
        isToday = getIntent().getBooleanExtra(getString(R.string.key_is_today), true);
        firstLabel = getString(R.string.result_kerala);
        secondLabel = getString(R.string.result_west_bengal);
        thirdLabel = getString(R.string.result_punjab);
        
        // There is one loader per slot, so each slot's image load and its release in onDestroy
        // stay separate from the others.
        firstCache = new RequestLoader(12);
        secondCache = new RequestLoader(12);
        thirdCache = new RequestLoader(12);
        
        /*Main Image*/
        View firstLayout = findViewById(R.id.contentOne);
        firstImage = firstLayout.findViewById(R.id.drawImage);
        firstDateText = firstLayout.findViewById(R.id.drawDate);
        firstCard = firstLayout.findViewById(R.id.drawCard);
        firstCard.setOnClickListener(new Result3ClickListener(this, 0));
        
        View secondLayout = findViewById(R.id.contentTwo);
        secondImage = secondLayout.findViewById(R.id.drawImage);
        secondDateText = secondLayout.findViewById(R.id.drawDate);
        secondCard = secondLayout.findViewById(R.id.drawCard);
        secondCard.setOnClickListener(new Result3ClickListener(this, 1));
        
        View thirdLayout = findViewById(R.id.contentThree);
        thirdImage = thirdLayout.findViewById(R.id.drawImage);
        thirdDateText = thirdLayout.findViewById(R.id.drawDate);
        thirdCard = thirdLayout.findViewById(R.id.drawCard);
        thirdCard.setOnClickListener(new Result3ClickListener(this, 2));
        
        firstDateText.setText(isToday ? getString(R.string.type_today) : String.format(getString(R.string.result_date), drawDate));
        // The second and third labels get fixed relative-day strings here, and loadResults
        // replaces them with real dates when drawId is set.
        secondDateText.setText(getString(R.string.result_yesterday));
        thirdDateText.setText(getString(R.string.result_day_before));
        
        loadingView = findViewById(R.id.retryLayout);
        
        CardView nextRetry = loadingView.findViewById(R.id.retryButton);
        // Index 3 is the retry action, following the card indices 0 to 2.
        nextRetry.setOnClickListener(new Result3ClickListener(this, 3));
        
        checkSetup();
    }
    
    @Override
    public final void onReady() {
        loadResults("");
    }
    
    @Override
    public final void onError() {
        loadingView.setVisibility(View.VISIBLE);
    }
    
    public final void loadResults(String tag) {
        // With no drawId, the three slots show three different labels for the same drawDate, and
        // the date texts keep what onCreate set.
        if(TextUtils.isEmpty(drawId)) {
            firstShareUrl = BaseAdActivity.buildAvifName(drawDate, firstLabel);
            secondShareUrl = BaseAdActivity.buildAvifName(drawDate, secondLabel);
            thirdShareUrl = BaseAdActivity.buildAvifName(drawDate, thirdLabel);
            
            firstShareText = buildUrl(firstLabel, drawDate);
            secondShareText = buildUrl(secondLabel, drawDate);
            thirdShareText = buildUrl(thirdLabel, drawDate);
        } else {
            // With a drawId, all three slots show that id on three consecutive days, counting back
            // from drawDate.
            String nextId, dateFormatString;
            try {
                initDateFormat();
                
                /*First Lottery*/
                Date date = dateFormat.parse(drawDate);
                Calendar calendar = new GregorianCalendar();
                // If parse returns null, the calendar stays at the current time, so the two
                // earlier slots count back from now.
                if(date != null) calendar.setTime(date);
            
                nextId = drawId;
                // The first date uses the yesterday-date format when drawId equals secondLabel,
                // the day-before-date format when it equals thirdLabel, and result_date otherwise.
                dateFormatString = TextUtils.equals(nextId, secondLabel) ? getString(R.string.result_yesterday_date) : TextUtils.equals(nextId, thirdLabel) ? getString(R.string.result_day_before_date) : getString(R.string.result_date);
                firstDateText.setText(String.format(dateFormatString, drawDate));
                firstShareText = buildUrl(nextId, drawDate);
                firstShareUrl = BaseAdActivity.buildAvifName(drawDate, nextId);
            
                /*Second Lottery*/
                calendar.add(Calendar.DATE, -1);
                initDateFormat();
                String newId = dateFormat.format(calendar.getTime());
                secondDateText.setText(newId);
                secondShareText = buildUrl(nextId, newId);
                secondShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
            
                /*Third Lottery*/
                calendar.add(Calendar.DATE, -1);
                initDateFormat();
                newId = dateFormat.format(calendar.getTime());
                thirdDateText.setText(newId);
                thirdShareText = buildUrl(nextId, newId);
                thirdShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
            } catch(Exception ignored) { }
        }
        // The retry layout is hidden before loading, so a retry from the error state clears it.
        loadingView.setVisibility(View.GONE);
    
        if(isNetworkAvailable()) {
            // A tag equal to one slot's label reloads only that slot; a tag matching none of the
            // labels reloads all three.
            if (Objects.equals(tag, firstLabel)) {
                loadImage(firstCache, firstShareText, firstShareUrl, firstImage, firstCard, null);
            } else if (Objects.equals(tag, secondLabel)) {
                loadImage(secondCache, secondShareText, secondShareUrl, secondImage, secondCard, null);
            } else if (Objects.equals(tag, thirdLabel)) {
                loadImage(thirdCache, thirdShareText, thirdShareUrl, thirdImage, thirdCard, null);
            } else {
                loadImage(firstCache, firstShareText, firstShareUrl, firstImage, firstCard, null);
                loadImage(secondCache, secondShareText, secondShareUrl, secondImage, secondCard, null);
                loadImage(thirdCache, thirdShareText, thirdShareUrl, thirdImage, thirdCard, null);
            }
        } else {
            // Returns without a dialog once the activity is finishing or destroyed.
            if(isFinishing() || isDestroyed()) return;
            
            // The dialog receives the tag that was asked for.
            showDialog(new ResultDispatcher(this, tag, 15, false));
        }
    }
    
    @Override
    public final void onDestroy() {
        // All three loaders are released before super.onDestroy runs.
        firstCache.release();
        secondCache.release();
        thirdCache.release();
        super.onDestroy();
    }
}
