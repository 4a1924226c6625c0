/*
 * Lists the last 180 days, newest first, for one lottery type taken from the intent. The type sets
 * the title suffix and the row layout of the NumberGridAdapter. The formatted dates are added to
 * the adapter's items, ResultActionHandler is set as the row listener, and the adapter is attached
 * to the RecyclerView.
 */
package com.priraren.dearlottery.ui;

import handlers.ResultActionHandler;

import app.lottery.ui.NumberGridAdapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.CommonActivity;

import com.priraren.dearlottery.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;


/**
 * {@link OldListActivity} lists the dates of the past 180 days for one lottery type.
 */
public class OldListActivity extends CommonActivity {
    public NumberGridAdapter adapter;
    public String listType;
    public ArrayList<String> dates;

    @SuppressWarnings("DataFlowIssue")
    @Override
    public final void onCreate(@SuppressWarnings("ParameterHidesMemberVariable") Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_list_activity);

        listType = getIntent().getStringExtra(getString(R.string.extra_type));
        String title = getString(R.string.app_name2);
        // Objects.equals accepts a null extra. The adapter is created only for these four types
        // and is used further down, so the extra must match one of them.
        if (Objects.equals(listType, getString(R.string.type_kerala))) {
            title = title + getString(R.string.weekly);
            adapter = new NumberGridAdapter(R.layout.text_view_4_numeric);
        } else if (Objects.equals(listType, getString(R.string.type_dear))) {
            title = title + getString(R.string.dear);
            adapter = new NumberGridAdapter(R.layout.text_view_3_numeric);
        } else if (Objects.equals(listType, getString(R.string.type_pooja))) {
            title = title + getString(R.string.pooja);
            adapter = new NumberGridAdapter(R.layout.text_view_5_alpha);
        } else if (Objects.equals(listType, getString(R.string.type_cards))) {
            title = title + getString(R.string.cards);
            adapter = new NumberGridAdapter(R.layout.text_view_3_alpha);
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar is called only when the layout has a toolbar; the action bar
        // settings below check for null separately.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final GregorianCalendar gcal = new GregorianCalendar();
        gcal.setTime(new Date());
        // The list starts at yesterday, matching the date the OldActivity result screens use.
        gcal.add(Calendar.DAY_OF_MONTH, -1); // Yesterday

        dates = new ArrayList<>();
        // On pass 0 the list gets yesterday and on pass 179 the date 180 days ago. After the loop
        // gcal sits one day further back and is not used again.
        int max = 180;
        for (int i = 0; i < max; i++) {
            initDateFormat();
            dates.add(dateFormat.format(gcal.getTime()));
            gcal.add(Calendar.DAY_OF_MONTH, -1);
        }

        loadBanner();
        RecyclerView recyclerView = findViewById(R.id.results_list);
        ArrayList results = adapter.items;
        // The insert notice covers 0 to size, which matches only if items was empty before this
        // addAll.
        results.addAll(dates);
        adapter.notifyItemRangeInserted(0, results.size());
        // The listener is set before the adapter is attached, so it is in place before any row is
        // bound.
        adapter.listener = new ResultActionHandler(this, 13);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
