/*
 * Hub screen for past lottery results. onCreate gives each button an OldClickListener bound to
 * this activity with its own index. The open methods each start a screen with the lottery type in
 * the intent. The three single-result screens also receive yesterday's date, formatted with the
 * shared dateFormat. The list screen gets only the type and builds its own dates.
 */
package com.priraren.dearlottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ads2.CommonActivity;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.view.Result3Activity;
import com.priraren.dearlottery.ui.view.Result7Activity;
import com.priraren.dearlottery.ui.view.ResultActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import listeners.OldClickListener;

/**
 * {@link OldActivity} shows buttons that open past results or result lists for each lottery.
 */
public class OldActivity extends CommonActivity {
    /**
     * Created on first use by getYesterdayDate and reused afterwards.
     */
    public GregorianCalendar calendar;

    @Override
    public final void onCreate(@SuppressWarnings("ParameterHidesMemberVariable") Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity);

        setupToolbar();

        LinearLayout dear = findViewById(R.id.btn_dear);
        // The indices do not follow layout order: the Kerala monthly card uses 1, and the other
        // Kerala buttons and the Kerala and Pooja rows use 9 to 13. A new button needs an index
        // the listener handles.
        dear.setOnClickListener(new OldClickListener(this, 0));
        LinearLayout kerala = findViewById(R.id.btn_kerala);
        kerala.setOnClickListener(new OldClickListener(this, 9));
        LinearLayout pooja = findViewById(R.id.btn_pooja);
        pooja.setOnClickListener(new OldClickListener(this, 10));

        CardView results = findViewById(R.id.btn_results);
        results.setOnClickListener(new OldClickListener(this, 11));

        CardView keralaL = findViewById(R.id.btn_kerala_latest);
        keralaL.setOnClickListener(new OldClickListener(this, 12));
        CardView keralaW = findViewById(R.id.btn_kerala_weekly);
        keralaW.setOnClickListener(new OldClickListener(this, 13));
        CardView keralaM = findViewById(R.id.btn_kerala_monthly);
        keralaM.setOnClickListener(new OldClickListener(this, 1));

        CardView cAll = findViewById(R.id.btn_cards);
        cAll.setOnClickListener(new OldClickListener(this, 2));
        LinearLayout cAny = findViewById(R.id.btn_cards_anytime);
        cAny.setOnClickListener(new OldClickListener(this, 3));
        LinearLayout cTue = findViewById(R.id.btn_cards_tuesday);
        cTue.setOnClickListener(new OldClickListener(this, 4));
        LinearLayout cThu = findViewById(R.id.btn_cards_thursday);
        cThu.setOnClickListener(new OldClickListener(this, 5));
        LinearLayout cSat = findViewById(R.id.btn_cards_saturday);
        cSat.setOnClickListener(new OldClickListener(this, 6));
        LinearLayout cSun = findViewById(R.id.btn_cards_sunday);
        cSun.setOnClickListener(new OldClickListener(this, 7));
        LinearLayout cLot = findViewById(R.id.btn_cards_lottery);
        cLot.setOnClickListener(new OldClickListener(this, 8));

        loadBanner();
    }

    /**
     * @noinspection DataFlowIssue
     */
    public final String getYesterdayDate() {
        // One calendar is reused. It is reset to the current time on every call, so repeated calls
        // do not keep moving further back.
        if (calendar == null) {
            calendar = new GregorianCalendar();
        }
        calendar.setTime(new Date());
        // Calendar.add rolls across month and year boundaries, so on the first of a month the
        // result is the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1); // Yesterday
        // Called before dateFormat is used, so the formatter exists here.
        initDateFormat();

        return dateFormat.format(calendar.getTime());
    }

    public final void openList(String game) {
        // Only the type is sent; OldListActivity builds its own range of dates.
        Intent intent = new Intent(this, OldListActivity.class);
        intent.putExtra(getString(R.string.extra_type), game);
        startActivityAnimated(intent);
    }

    public final void openResult3(String game) {
        Intent intent = new Intent(this, Result3Activity.class);
        // Each call to getYesterdayDate reads the clock again, so the date reflects when the
        // button was tapped.
        intent.putExtra(getString(R.string.extra_date), getYesterdayDate());
        intent.putExtra(getString(R.string.extra_type), game);
        startActivityAnimated(intent);
    }

    public final void openResult7(String game) {
        Intent intent = new Intent(this, Result7Activity.class);
        intent.putExtra(getString(R.string.extra_date), getYesterdayDate());
        intent.putExtra(getString(R.string.extra_type), game);
        startActivityAnimated(intent);
    }

    public final void openResult(String game) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(getString(R.string.extra_type), game);
        intent.putExtra(getString(R.string.extra_date), getYesterdayDate());
        startActivityAnimated(intent);
    }

}
