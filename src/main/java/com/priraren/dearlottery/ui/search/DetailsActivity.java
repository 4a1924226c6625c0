/*
 * Looks up draw details for a number that is either typed in or taken from scanned text, then
 * filters the results by total through a popup menu. The intent supplies lotteryType and an
 * optional starting number. Type "0" expects four characters; any other type expects two, and "1"
 * switches the title, hint, input filter and scan pattern to their weekly variants. submitNumber
 * and onResultReady store searchNumber and call onReady, which sends the detail request or shows a
 * dialog when offline. updateFilterTabs counts the DrawDetails in results for each total from "1"
 * to "6", puts the counts in the menu titles and copies the entries matching filterType into the
 * adapter.
 */
package com.priraren.dearlottery.ui.search;

import handlers.ResultActionHandler;

import config.Endpoints;
import androidx.core.content.ContextCompat;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ScannerActivity;

import app.listeners.DetailsClickListener;
import app.listeners.DetailsDelayedRunnable;
import app.listeners.DetailsMenuItemListener;
import app.listeners.EditorActionListener;
import app.listeners.PlainTextTransformationMethod;

import app.lottery.ui.ResultAdapter;


import com.priraren.dearlottery.R;

import net.WebClient;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.wrapper.SwitchingCallback;


import app.ads.AdManager;

import app.ads2.DrawDetails;
import app.ads2.MultiCallback;

import androidx.appcompat.view.ContextThemeWrapper;

public class DetailsActivity extends ScannerActivity
{
    public static final int DEFAULT_INDEX = 0;

    public TextView messageView, extraLabel;
    public TextView numberInput;
    public ImageView emptyImage, headerIcon, iconView;
    public ProgressBar loadingIndicator;
    public RecyclerView detailsList;
    public ResultAdapter resultAdapter;
    public CardView menuAnchor, searchButton;
    public PopupMenu filterMenu;
    public MenuItem allItem, item1, item2, item3, item4, item5, item6;
    public String lotteryType;
    /**
     * "0" means no filter; any other value is compared with each DrawDetails.total.
     */
    public String filterType = "0";
    public String searchNumber;
    /**
     * Holds DrawDetails entries and starts out empty in onCreate; a null value makes
     * updateFilterTabs show plain titles and an empty list.
     */
    public ArrayList results;
    public String prefsName, prefsKey;
    public boolean showTutorial = false;

    /**
     * The URL is baseUrl, then detailPath, then searchNumber appended as it is; the offline branch
     * shows a dialog only while the activity is still alive.
     */
    @Override
    public final void onReady()
    {
        if(isNetworkAvailable())
        {
            setLoading(true);
            setLoading(true);

            String category = Endpoints.baseUrl;
            String path = Endpoints.detailPath;
            String url = category + path + searchNumber;

            SwitchingCallback errorListener = new SwitchingCallback(this, 6);
            new WebClient(this).sendWithErrorListener(url, new app.ui.MultiCallback(29), errorListener);
        }
        else if(!isFinishing() && !isDestroyed())
        {
            showDialog(new MultiCallback(this, 4));
            setLoading(false);
        }
    }

    @Override
    public final void onError()
    {
        showMessage(getString(R.string.prompt_server_error));
    }

    /**
     * Scanned text is upper-cased before matching, and the weekly pattern is used only when
     * lotteryType is "1". Group 1 becomes the number and starts the lookup at once; if nothing
     * matches, nothing changes.
     */
    @Override
    public final void onResultReady(String data)
    {
        Pattern pattern;
        Matcher matcher;

        data = data.toUpperCase();
        String number;
        String defaultPattern = getString(R.string.pattern_scanned_number);

        if(lotteryType.equals("1"))
        {
            pattern = Pattern.compile(getString(R.string.pattern_scanned_number_weekly), Pattern.MULTILINE);
        }
        else
        {
            pattern = Pattern.compile(defaultPattern, Pattern.MULTILINE);
        }

        matcher = pattern.matcher(data);

        if(matcher.find())
        {
            searchNumber = number = matcher.group(1);
            numberInput.setText(number);
            onReady();
        }
    }

    @Override
    public final void onRequestFailed()
    {
        searchButton.setVisibility(View.GONE);
    }

    @Override
    public final void onRequestSucceeded()
    {
        searchButton.setVisibility(View.VISIBLE);

        // The tutorial step runs 2 seconds after a successful request, only when the stored
        // preference was true at creation.
        if(showTutorial)
        {
            new Handler().postDelayed(new DetailsDelayedRunnable(this, 1), 2000);
        }

    }

    public final void setIconResource(int id)
    {
        iconView.setImageDrawable(ContextCompat.getDrawable(this, id));
    }

    /**
     * Only the character count is checked: exactly 4 for type "0", exactly 2 otherwise. A valid
     * number shows an ad and then starts the lookup; an invalid one sets an error on the field.
     */
    public final void submitNumber()
    {
        numberInput.setEnabled(false);
        numberInput.setEnabled(true);

        String number = numberInput.getText().toString();
        int length = number.length();

        if(lotteryType.equals("0"))
        {
            if(length == 4)
            {
                searchNumber = number;
                AdManager.show(this, new app.ui.MultiCallback(2));
                onReady();
                numberInput.clearFocus();
            }
            else
            {
                numberInput.setError(getString(R.string.prompt_number_length));
            }
            return;
        }

        if(length == 2)
        {
            searchNumber = number;
            AdManager.show(this, new app.ui.MultiCallback(2));
            onReady();
        }
        else
        {
            numberInput.setError(getString(R.string.prompt_weekly_number_length));
        }
    }

    public final void showMessage(String message)
	    {
        setLoading(false);
        messageView.setVisibility(View.VISIBLE);
	        messageView.setText(message);
    }

	    /**
	     * The header icon and empty image are hidden on every call; updateFilterTabs decides
	     * afterwards whether the empty image returns.
	     */
	    public final void setLoading(boolean isLoading)
	    {
        headerIcon.setVisibility(View.GONE);
	        emptyImage.setVisibility(View.GONE);

        if(isLoading)
        {
            messageView.setText(getString(R.string.prompt_loading));
            messageView.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.VISIBLE);
            detailsList.setVisibility(View.GONE);
        }
        else
        {
            detailsList.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * If results is null, the titles get no counts. Otherwise totals ["1","1","3"] give All 3,
     * total 1 → 2, total 3 → 1 and 0 for the rest; a total outside "1" to "6" is counted only in
     * All.
     */
    public final void updateFilterTabs()
    {
        if(results == null)
        {
            allItem.setTitle(getString(R.string.label_all_totals));
            item1.setTitle(getString(R.string.total_1));
            item2.setTitle(getString(R.string.total_2));
            item3.setTitle(getString(R.string.total_3));
            item4.setTitle(getString(R.string.total_4));
            item5.setTitle(getString(R.string.total_5));
            item6.setTitle(getString(R.string.total_6));
        }
        else
        {
	        	int all = results.size();
        		int count1 = 0;
        		int count2 = 0;
        		int count3 = 0;
        		int count4 = 0;
        		int count5 = 0;
        		int count6 = 0;

            // This cast and the one in the filter loop assume every element of results is a
            // DrawDetails.
            for(DrawDetails object : (ArrayList<DrawDetails>) results)
            {
		        	switch(object.total)
		        	{
		        		case "1":
		        			count1 ++;
		        			break;
		        		case "2":
		        			count2 ++;
		        			break;
		        		case "3":
		        			count3 ++;
		        			break;
		        		case "4":
		        			count4 ++;
		        			break;
		        		case "5":
		        			count5 ++;
		        			break;
		        		case "6":
		        			count6 ++;
		        			break;
		        	}
	        }

		    allItem.setTitle(getString(R.string.label_all_totals_number) + all + getString(R.string.suffix_prizes));
            item1.setTitle(getString(R.string.total_1_number) + count1 + getString(R.string.suffix_prizes));
            item2.setTitle(getString(R.string.total_2_number) + count2 + getString(R.string.suffix_prizes));
            item3.setTitle(getString(R.string.total_3_number) + count3 + getString(R.string.suffix_prizes));
            item4.setTitle(getString(R.string.total_4_number) + count4 + getString(R.string.suffix_prizes));
            item5.setTitle(getString(R.string.total_5_number) + count5 + getString(R.string.suffix_prizes));
            item6.setTitle(getString(R.string.total_6_number) + count6 + getString(R.string.suffix_prizes));
        }

        ArrayList<DrawDetails> filteredResults = new ArrayList<>();

        if(results != null)
        {
            if(Objects.equals(filterType, "0"))
            {
                // With no filter, the whole results list is used as it is.
                filteredResults = results;
            }
            else
            {
                for(DrawDetails details : (ArrayList<DrawDetails>) results)
                {
                    if(Objects.equals(details.total, filterType))
                    {
                        filteredResults.add(details);
                    }
                }
            }
        }

        // The adapter's own list is refilled in place, then the full data set is redrawn.
        ArrayList items = resultAdapter.items;
        items.clear();
        if(filteredResults != null)
        {
            items.addAll(filteredResults);
        }
        resultAdapter.notifyDataSetChanged();

        // The empty image shows whenever the filtered list is empty, including when results is
        // null.
        if(!filteredResults.isEmpty())
        {
            emptyImage.setVisibility(View.GONE);
        }
        else
        {
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);

        // lotteryType is compared with equals in several places, so the intent must carry the
        // search type extra.
        lotteryType = getIntent().getStringExtra(getString(R.string.param_search_type));
        searchNumber = getIntent().getStringExtra(getString(R.string.param_number));
        results = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if(lotteryType.equals("1"))
            {
                getSupportActionBar().setTitle(R.string.title_activity_weekly_details);
            }
        }

        prefsName = getString(R.string.pref_name);
        prefsKey = getString(R.string.key_show_tutorial);

        // Read once here; onRequestSucceeded checks it on every success.
        showTutorial = getSharedPreferences(prefsName, MODE_PRIVATE).getBoolean(prefsKey, false);

        messageView = findViewById(R.id.status);
        extraLabel = findViewById(R.id.count);
        loadingIndicator = findViewById(R.id.progressBar);
        detailsList = findViewById(R.id.detailsList);

        if(resultAdapter == null)
        {
            resultAdapter = new ResultAdapter(1);

            resultAdapter.listener = new ResultActionHandler(this, 18);
            detailsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            detailsList.setAdapter(resultAdapter);
        }

        findViewById(R.id.buyContainer).setOnClickListener(new DetailsClickListener(this, 0));

        iconView = findViewById(R.id.cornerIcon);
        emptyImage = findViewById(R.id.emptyView);
        emptyImage.setVisibility(View.GONE);
        menuAnchor = findViewById(R.id.buttonContainer);

        // Wrapping the context applies PopupStyle to the filter menu.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, R.style.PopupStyle);
        filterMenu = new PopupMenu(themedContext, menuAnchor);
        filterMenu.inflate(R.menu.popup_total);

        allItem = filterMenu.getMenu().findItem(R.id.total_0);
        item1 = filterMenu.getMenu().findItem(R.id.total_1);
        item2 = filterMenu.getMenu().findItem(R.id.total_2);
        item3 = filterMenu.getMenu().findItem(R.id.total_3);
        item4 = filterMenu.getMenu().findItem(R.id.total_4);
        item5 = filterMenu.getMenu().findItem(R.id.total_5);
        item6 = filterMenu.getMenu().findItem(R.id.total_6);

        // setForceShowIcon exists only from API 29, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            filterMenu.setForceShowIcon(true);
        }

        filterMenu.setOnMenuItemClickListener(new DetailsMenuItemListener(this));

        menuAnchor.setOnClickListener(new DetailsClickListener(this, 1));

        headerIcon = findViewById(R.id.headerIcon);
        numberInput = findViewById(R.id.series);
        numberInput.setText(searchNumber);

        if(lotteryType.equals("1"))
        {
            if(getSupportActionBar() != null)
                getSupportActionBar().setTitle(R.string.title_activity_weekly_details);

            messageView.setText(R.string.prompt_weekly_input);
            InputFilter[] FilterArray = new InputFilter[1];
            // The two-character limit matches the length that submitNumber requires for non-"0"
            // types.
            FilterArray[0] = new InputFilter.LengthFilter(2);
            numberInput.setFilters(FilterArray);
            numberInput.setHint(R.string.caption_id_weekly);
            headerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.wt));
        }

        numberInput.setTransformationMethod(new PlainTextTransformationMethod());
        numberInput.setOnEditorActionListener(new EditorActionListener(this, 1));

        findViewById(R.id.scan).setOnClickListener(new DetailsClickListener(this, 2));

        searchButton = findViewById(R.id.submit);
        searchButton.setOnClickListener(new DetailsClickListener(this, 3));

        // Hides the search button until a request succeeds.
        onRequestFailed();

        // checkSetup runs only when the intent supplied a non-empty number.
        if(!TextUtils.isEmpty(searchNumber))
        {
            checkSetup();
        }

        initialize();
        loadBanner();

        // Runs a DetailsDelayedRunnable 500 ms after creation.
        new Handler(getMainLooper()).postDelayed(new DetailsDelayedRunnable(this, 0), 500);
    }
}
