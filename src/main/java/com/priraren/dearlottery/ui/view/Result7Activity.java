/*
 * Shows seven draw-result images for one draw id, each in a card with a date label, a zoomable
 * image and its own request loader. onCreate reads seven label strings, wires the cards to
 * Result7ClickListener with indices 0 to 6 and the retry button with 7, then calls checkSetup.
 * onReady calls loadResults, which dates the slots from drawDate back over six days and fills each
 * slot's share text and image name. It then loads one slot chosen by tag or all seven, or shows a
 * ResultDispatcher dialog when offline. onError shows the retry layout, and onDestroy releases all
 * seven loaders.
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

import listener.Result7ClickListener;

import app.events.ResultDispatcher;

/**
 * Relies on DrawResultActivity for drawId, drawDate, dateFormat, initDateFormat, buildUrl,
 * loadImage, isNetworkAvailable, showDialog and checkSetup.
 */
public class Result7Activity extends DrawResultActivity {
    public ZoomageView firstImage;
    public ZoomageView secondImage;
    public ZoomageView thirdImage;
    public ZoomageView fourthImage;
    public ZoomageView fifthImage;
    public ZoomageView sixthImage;
    public ZoomageView seventhImage;
    public CardView firstCard;
    public CardView secondCard;
    public CardView thirdCard;
    public CardView fourthCard;
    public CardView fifthCard;
    public CardView sixthCard;
    public CardView seventhCard;
    /**
     * Holds the retry layout; onError shows it and loadResults hides it before loading.
     */
    public LinearLayout loadingView;
    public TextView firstDateText;
    public TextView secondDateText;
    public TextView thirdDateText;
    public TextView fourthDateText;
    public TextView fifthDateText;
    public TextView sixthDateText;
    public TextView seventhDateText;
    /**
     * Each share text comes from buildUrl(drawId, date) and each share url from
     * buildAvifName(date, drawId); loadResults fills them and loadImage receives them per slot.
     */
    public String firstShareText;
    public String secondShareText;
    public String thirdShareText;
    public String fourthShareText;
    public String fifthShareText;
    public String sixthShareText;
    public String seventhShareText;
    public String firstShareUrl;
    public String secondShareUrl;
    public String thirdShareUrl;
    public String fourthShareUrl;
    public String fifthShareUrl;
    public String sixthShareUrl;
    public String seventhShareUrl;
    /**
     * Label strings read in onCreate; loadResults compares drawId and the reload tag against them.
     */
    public String firstLabelText;
    public String secondLabelText;
    public String thirdLabelText;
    public String fourthLabelText;
    public String fifthLabelText;
    public String sixthLabelText;
    public String seventhLabelText;
    /**
     * There is one loader per slot, and each is released in onDestroy.
     */
    public RequestLoader firstCache;
    public RequestLoader secondCache;
    public RequestLoader thirdCache;
    public RequestLoader fourthCache;
    public RequestLoader fifthCache;
    public RequestLoader sixthCache;
    public RequestLoader seventhCache;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_7);
        
        // These must be set before loadResults runs, because both its date-format choice and its
        // tag dispatch compare against them.
        secondLabelText = getString(R.string.result_kerala);
        thirdLabelText = getString(R.string.result_west_bengal);
        fourthLabelText = getString(R.string.result_punjab);
        fifthLabelText = getString(R.string.result_nagaland);
        sixthLabelText = getString(R.string.result_kerala_yesterday);
        seventhLabelText = getString(R.string.result_kerala_day_before);
        firstLabelText = getString(R.string.result_sambad);
    
        firstCache = new RequestLoader(12);
        secondCache = new RequestLoader(12);
        thirdCache = new RequestLoader(12);
        fourthCache = new RequestLoader(12);
        fifthCache = new RequestLoader(12);
        sixthCache = new RequestLoader(12);
        seventhCache = new RequestLoader(12);
    
        /*Main Image*/
        View firstLayout = findViewById(R.id.contentOne);
        firstImage = firstLayout.findViewById(R.id.drawImage);
        firstDateText = firstLayout.findViewById(R.id.drawDate);
        firstCard = firstLayout.findViewById(R.id.drawCard);
        // Slot indices run from 0 for the first card to 6 for the seventh.
        firstCard.setOnClickListener(new Result7ClickListener(this, 0));
        
        View secondLayout = findViewById(R.id.contentTwo);
        secondImage = secondLayout.findViewById(R.id.drawImage);
        secondDateText = secondLayout.findViewById(R.id.drawDate);
        secondCard = secondLayout.findViewById(R.id.drawCard);
        secondCard.setOnClickListener(new Result7ClickListener(this, 1));
        
        View thirdLayout = findViewById(R.id.contentThree);
        thirdImage = thirdLayout.findViewById(R.id.drawImage);
        thirdDateText = thirdLayout.findViewById(R.id.drawDate);
        thirdCard = thirdLayout.findViewById(R.id.drawCard);
        thirdCard.setOnClickListener(new Result7ClickListener(this, 2));
    
        View fourthLayout = findViewById(R.id.contentFour);
        fourthImage = fourthLayout.findViewById(R.id.drawImage);
        fourthDateText = fourthLayout.findViewById(R.id.drawDate);
        fourthCard = fourthLayout.findViewById(R.id.drawCard);
        fourthCard.setOnClickListener(new Result7ClickListener(this, 3));
        
        View fifthLayout = findViewById(R.id.contentFive);
        fifthImage = fifthLayout.findViewById(R.id.drawImage);
        fifthDateText = fifthLayout.findViewById(R.id.drawDate);
        fifthCard = fifthLayout.findViewById(R.id.drawCard);
        fifthCard.setOnClickListener(new Result7ClickListener(this, 4));
        
        View sixthLayout = findViewById(R.id.contentSix);
        sixthImage = sixthLayout.findViewById(R.id.drawImage);
        sixthDateText = sixthLayout.findViewById(R.id.drawDate);
        sixthCard = sixthLayout.findViewById(R.id.drawCard);
        sixthCard.setOnClickListener(new Result7ClickListener(this, 5));
        
        View seventhLayout = findViewById(R.id.contentSeven);
        seventhImage = seventhLayout.findViewById(R.id.drawImage);
        seventhDateText = seventhLayout.findViewById(R.id.drawDate);
        seventhCard = seventhLayout.findViewById(R.id.drawCard);
        seventhCard.setOnClickListener(new Result7ClickListener(this, 6));
        
        // Only the first three date labels get placeholder text here; the fourth to seventh stay
        // empty until loadResults sets a date.
        firstDateText.setText(R.string.type_today);
        secondDateText.setText(getString(R.string.result_yesterday));
        thirdDateText.setText(getString(R.string.result_day_before));
    
        loadingView = findViewById(R.id.retryLayout);
        
        CardView nextRetry = loadingView.findViewById(R.id.retryButton);
        // Index 7 follows the seven card indices and is the retry action.
        nextRetry.setOnClickListener(new Result7ClickListener(this, 7));
        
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
        // There is no branch on an empty drawId here: every slot shows drawId on its own day.
        try {
            String nextId, dateFormatString;
            
            initDateFormat();
            Date date = dateFormat.parse(drawDate);
            Calendar calendar = new GregorianCalendar();
            // A null parse result leaves the calendar at the current time, so the back-counted
            // dates start from now while the first label still shows drawDate.
            if (date != null) calendar.setTime(date);
    
            nextId = drawId;
            // The first slot's format is yesterday-date when drawId equals thirdLabelText,
            // day-before-date when it equals fourthLabelText, and result_date otherwise.
            dateFormatString = TextUtils.equals(nextId, thirdLabelText) ? getString(R.string.result_yesterday_date) : TextUtils.equals(nextId, fourthLabelText) ? getString(R.string.result_day_before_date) : getString(R.string.result_date);
            firstDateText.setText(String.format(dateFormatString, drawDate));
            firstShareText = buildUrl(nextId, drawDate);
            firstShareUrl = BaseAdActivity.buildAvifName(drawDate, nextId);
    
            /*Second Lottery*/
            calendar.add(Calendar.DATE, -1);
            initDateFormat();
            String newId = dateFormat.format(calendar.getTime());
            // From the second slot on, the label is the formatted date itself with no format
            // string around it, and the same string feeds buildUrl and buildAvifName.
            secondDateText.setText(newId);
            // buildUrl takes the id first while buildAvifName takes the date first, the same
            // argument order the first slot uses.
            secondShareText = buildUrl(nextId, newId);
            secondShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
    
            /*Third Lottery*/
            calendar.add(Calendar.DATE, -1);
            initDateFormat();
            newId = dateFormat.format(calendar.getTime());
            thirdDateText.setText(newId);
            thirdShareText = buildUrl(nextId, newId);
            thirdShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
    
            /*Fourth Lottery*/
            calendar.add(Calendar.DATE, -1);
            initDateFormat();
            newId = dateFormat.format(calendar.getTime());
            fourthDateText.setText(newId);
            fourthShareText = buildUrl(nextId, newId);
            fourthShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
    
            /*Fifth Lottery*/
            calendar.add(Calendar.DATE, -1);
            initDateFormat();
            newId = dateFormat.format(calendar.getTime());
            fifthDateText.setText(newId);
            fifthShareText = buildUrl(nextId, newId);
            fifthShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
    
            /*Sixth Lottery*/
            calendar.add(Calendar.DATE, -1);
            initDateFormat();
            newId = dateFormat.format(calendar.getTime());
            sixthDateText.setText(newId);
            sixthShareText = buildUrl(nextId, newId);
            sixthShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
    
            /*Seventh Lottery*/
            calendar.add(Calendar.DATE, -1);
            initDateFormat();
            newId = dateFormat.format(calendar.getTime());
            seventhDateText.setText(newId);
            seventhShareText = buildUrl(nextId, newId);
            seventhShareUrl = BaseAdActivity.buildAvifName(newId, nextId);
        } catch (Exception ignored) { }
    
        // The retry layout is hidden before loading, so a retry from the error state clears it.
        loadingView.setVisibility(View.GONE);
    
        if(isNetworkAvailable()) {
            // Each label selects the slot one place before it: secondLabelText reloads the first
            // slot, and so on up to seventhLabelText for the sixth, while firstLabelText reloads
            // the seventh.
            if (Objects.equals(tag, secondLabelText)) {
                loadImage(firstCache, firstShareText, firstShareUrl, firstImage, firstCard, null);
            } else if (Objects.equals(tag, thirdLabelText)) {
                loadImage(secondCache, secondShareText, secondShareUrl, secondImage, secondCard, null);
            } else if (Objects.equals(tag, fourthLabelText)) {
                loadImage(thirdCache, thirdShareText, thirdShareUrl, thirdImage, thirdCard, null);
            } else if (Objects.equals(tag, fifthLabelText)) {
                loadImage(fourthCache, fourthShareText, fourthShareUrl, fourthImage, fourthCard, null);
            } else if (Objects.equals(tag, sixthLabelText)) {
                loadImage(fifthCache, fifthShareText, fifthShareUrl, fifthImage, fifthCard, null);
            } else if (Objects.equals(tag, seventhLabelText)) {
                loadImage(sixthCache, sixthShareText, sixthShareUrl, sixthImage, sixthCard, null);
            } else if (Objects.equals(tag, firstLabelText)) {
                loadImage(seventhCache, seventhShareText, seventhShareUrl, seventhImage, seventhCard, null);
            } else {
                loadImage(firstCache, firstShareText, firstShareUrl, firstImage, firstCard, null);
                loadImage(secondCache, secondShareText, secondShareUrl, secondImage, secondCard, null);
                loadImage(thirdCache, thirdShareText, thirdShareUrl, thirdImage, thirdCard, null);
                loadImage(fourthCache, fourthShareText, fourthShareUrl, fourthImage, fourthCard, null);
                loadImage(fifthCache, fifthShareText, fifthShareUrl, fifthImage, fifthCard, null);
                loadImage(sixthCache, sixthShareText, sixthShareUrl, sixthImage, sixthCard, null);
                loadImage(seventhCache, seventhShareText, seventhShareUrl, seventhImage, seventhCard, null);
            }
        } else {
            // Returns without a dialog once the activity is finishing or destroyed.
            if (isFinishing() || isDestroyed()) return;
    
            // The dialog receives the tag that was asked for.
            showDialog(new ResultDispatcher(this, tag, 16, false));
        }
    }
    
    @Override
    public final void onDestroy() {
        // All seven loaders are released before super.onDestroy runs.
        firstCache.release();
        secondCache.release();
        thirdCache.release();
        fourthCache.release();
        fifthCache.release();
        sixthCache.release();
        seventhCache.release();
        super.onDestroy();
    }
}
