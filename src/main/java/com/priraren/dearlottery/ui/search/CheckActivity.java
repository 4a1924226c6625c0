/*
 * Lets the user check a prize code against a draw, chosen by date and draw type. The three fields
 * are filled by hand, through a date picker and a context menu, or from scanned text passed to
 * onResultReady. submitCheck validates the three fields, builds the request URL and hands it to
 * sendRequest, which sends it through WebClient with a SearchResultCallback. applyResponse takes a
 * JSON response and drives showResultList and showSummary. showSummary reads the seriesNumber that
 * submitCheck stored. setLoading and showError share the status views, and every call to them
 * hides the input, info and summary panels.
 */
package com.priraren.dearlottery.ui.search;

import handlers.ResultActionHandler;
import handlers.TutorialRunnable;

import config.Endpoints;


import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.PrizeItem;
import app.ads2.ScannerActivity;

import app.listeners.CheckActivityClickListener;
import app.listeners.ContextMenuTouchListener;
import app.listeners.DateSetListener;
import app.listeners.EditorActionListener;
import app.listeners.LongClickConsumer;
import app.listeners.SearchResultCallback;

import app.lottery.ui.GroupAdapter;

import pickers.DatePickerClickListener;

import dispatch.PostedTask;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.view.ResultActivity;

import helpers.ResultHelper;

import net.WebClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CheckActivity extends ScannerActivity
{
    public static final int DEFAULT_INDEX = 0;

    public TextView dateView, drawTypeView;
    public EditText codeInput;
    public GregorianCalendar calendar;
    public DatePickerDialog datePicker;

    /**
     * seriesNumber is set only when CODE_PATTERN matches in submitCheck, and showSummary parses it
     * as an int; while it is still null, parseInt throws.
     */
    public String summaryFormat, seriesNumber;

    public LinearLayout infoLayout, inputLayout, resultSummaryLayout, resultsLayout;
    public CardView submitCard, checkCard;
    public TextView titleView, labelView, captionView;
    public TextView statusView, summaryView, noResultsView, hintView;
    public ImageView statusIcon;
    public ProgressBar progressBar;
    public RecyclerView resultsList;
    /**
     * Created on the first showResultList call and reused after that.
     */
    public GroupAdapter resultsAdapter;

    public ScrollView scrollView;
    public ResultHelper resultHelper;

    @Override
    public final void onReady()
    {
    }

    @Override
    public final void onError()
    {
    }

    /**
     * Fills the date, draw type and code from scanned text, then submits at once; groups 3, 4 and
     * 5 of DRAW_PATTERN are day, month and year, group 1 is the draw type and group 6 is the code.
     */
    @Override
    public final void onResultReady(String value)
    {
        Pattern pattern = Pattern.compile(Endpoints.DRAW_PATTERN, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(value);

        if(matcher.find())
        {
            String number = matcher.group(5);
            // A two-digit year gets "20" in front, so "24" becomes year 2024 before parsing.
            if(number.length() == 2)
            {
                number = "20".concat(number);
            }

            int dayOfMonth = Integer.parseInt(matcher.group(3));
            int month = Integer.parseInt(matcher.group(4));
            int year = Integer.parseInt(number);

            // Calendar months are zero-based, so a scanned month 3 is stored as 2.
            setDate(dayOfMonth, month - 1, year);

            // Spaces are stripped before comparing with the winning labels; if the type matches
            // none of them, drawTypeView keeps its previous text.
            String type = matcher.group(1).replace(" ", "");

            if(type.equals(getString(R.string.label_ticket_winning)))
            {
                drawTypeView.setText(R.string.label_ticket);
            }
            else if(type.equals(getString(R.string.label_weekly_winning)))
            {
                drawTypeView.setText(R.string.label_weekly);
            }
            else if(type.equals(getString(R.string.label_monthly_winning)))
            {
                drawTypeView.setText(R.string.label_monthly);
            }

            codeInput.setText(matcher.group(6));
            submitCheck();
        }

        else
        {
            // On no match all three fields are cleared, so a later submit fails validation instead
            // of reusing stale values.
            codeInput.setText("");
            drawTypeView.setText("");
            dateView.setText("");
            showError(getString(R.string.prompt_unrecognized_results));
        }
    }

    @Override
    public final void onRequestFailed()
    {
        submitCard.setVisibility(View.GONE);
    }

    @Override
    public final void onRequestSucceeded()
    {
        submitCard.setVisibility(View.VISIBLE);
    }

    /**
     * Compares the shown draw type with spaces removed; anything that is not the weekly or monthly
     * label, including empty text, maps to the ticket value.
     */
    public final String getDrawTypeCode()
    {
        String drawType = drawTypeView.getText().toString().replace(" ", "").trim();

        if(drawType.equals(getString(R.string.label_weekly).replace(" ", "")))
        {
            return getString(R.string.type_weekly_value);
        }
        else if(drawType.equals(getString(R.string.label_monthly).replace(" ", "")))
        {
            return getString(R.string.type_monthly_value);
        }
        else
        {
            return getString(R.string.type_ticket_value);
        }

    }

    public final void submitCheck()
    {
        codeInput.setEnabled(false);
        codeInput.setEnabled(true);

        String dateText = dateView.getText().toString();

        boolean daysRangeViolated = true;
        try
        {
            // 60 days in milliseconds is 5,184,000,000, which is beyond int range, so the first
            // factor is a long.
            long preDate = System.currentTimeMillis() - (60L * 24 * 60 * 60 * 1000);
            initDateFormat();
            // requireNonNull turns a null parse result into an exception, and the catch below then
            // leaves daysRangeViolated true.
            long date = Objects.requireNonNull(dateFormat.parse(dateText)).getTime();

            // Only dates earlier than now minus 60 days are rejected; today and future dates pass.
            daysRangeViolated = preDate > date;
        }
        catch (Exception e)
        {
            // A date that cannot be parsed counts as out of range
        }

        if(daysRangeViolated)
        {
            showError(getString(R.string.prompt_date_too_far));
            return;
        }

        if(drawTypeView.getText().toString().isEmpty())
        {
            showError(getString(R.string.prompt_date_invalid));
            return;
        }

        // Normalised to upper case with spaces removed before matching, so "ab 12" is matched as
        // "AB12".
        String text = codeInput.getText().toString().toUpperCase().replace(" ", "").trim();
        String code = null;

        // Text equal to code_default skips matching, leaves code null and produces the
        // invalid-code error.
        if(!text.equalsIgnoreCase(getString(R.string.code_default)))
        {
            Pattern pattern = Pattern.compile(Endpoints.CODE_PATTERN, Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(text);

            if(matcher.find())
            {
                // The input shows groups 1 and 2 joined, then a space and group 3; the URL gets
                // the same text with no space, and group 4 is kept for the series summary.
                String number = matcher.group(1) + matcher.group(2) + " " + matcher.group(3);
                codeInput.setText(number);
                code = number.replace(" ", "");
                seriesNumber = matcher.group(4);
            }
        }

        if(code == null)
        {
            showError(getString(R.string.prompt_code_invalid));
            return;
        }

        String type = getDrawTypeCode();
        // The format arguments are, in order, the date text as shown, the draw type code and the
        // code.
        String url = String.format(Endpoints.baseUrl + Endpoints.checkPath, dateView.getText().toString(), type, code);

        sendRequest(url);
    }

    /**
     * Passes the shown date text and the mapped draw type code to ResultActivity.
     */
    public final void openResultActivity()
    {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(getString(R.string.param_date), dateView.getText().toString());
        intent.putExtra(getString(R.string.param_search_type), getDrawTypeCode());
        startActivityAnimated(intent);
    }

    public final void showError(String message)
    {
        // setLoading(false) runs first because it hides the status view; the message is shown
        // again afterwards.
        setLoading(false);
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(message);
    }

	/**
	 * When online, hides the check and submit cards and sends the request; when offline, shows a
	 * dialog holding a callback for the same URL, but only while the activity is not finishing or
	 * destroyed.
	 */
	public final void sendRequest(String url)
	{
	    if(isNetworkAvailable())
	    {
            setLoading(true);
			setLoading(true);
			checkCard.setVisibility(View.GONE);
			submitCard.setVisibility(View.GONE);

            new WebClient(this).send(url, new SearchResultCallback(this, url));
        }
        else if(!isFinishing() && !isDestroyed())
        {
            showDialog(new SearchResultCallback(this, url));
            setLoading(false);
        }
	}

    /**
     * Static, and acts only on the given activity. A non-empty prizes array shows the list and the
     * summary; a missing or empty array shows the no-results summary; any exception, including one
     * from showSummary, hides the summary layout.
     */
    public static void applyResponse(CheckActivity activity, JSONObject result)
    {
        try
        {
            if(result.has(activity.getString(R.string.key_prizes)))
            {
                ArrayList items = PrizeItem.parsePrizes(result.getJSONArray(activity.getString(R.string.key_prizes)));

                if(items != null && !items.isEmpty())
                {
                    activity.showResultList(items);
                    activity.showSummary(true);
                    return;
                }
            }

            activity.showSummary(false);
        }
        catch (Exception e)
        {
            activity.resultSummaryLayout.setVisibility(View.GONE);
        }
    }

    public final void showResultList(ArrayList results)
    {
        // The first call builds the adapter, attaches the click handler and sets a vertical layout
        // manager; later calls replace the items in place.
        if(resultsAdapter == null)
        {
            resultsAdapter = new GroupAdapter(this);

            ArrayList items = resultsAdapter.items;
            items.addAll(results);
            resultsAdapter.notifyItemRangeInserted(0, items.size());
            resultsAdapter.listener = new ResultActionHandler(this, 17);
            resultsList.setAdapter(resultsAdapter);
            resultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        else
        {
            ArrayList items = resultsAdapter.items;
            items.clear();
            items.addAll(results);
            // Set only when existing items are replaced, never on the first fill.
            resultsAdapter.alternate = true;
            resultsAdapter.notifyDataSetChanged();
        }
    }

    public final void setLoading(boolean isLoading)
    {
        // These four panels are hidden on every call, so callers must make the summary visible
        // after calling this.
        statusIcon.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);

        infoLayout.setVisibility(View.GONE);
        resultSummaryLayout.setVisibility(View.GONE);

        if(isLoading)
        {
            statusView.setText(getString(R.string.prompt_loading));
            statusView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        else
        {
            statusView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * notNull picks between the results layout and the no-results view; the summary text is built
     * the same way in both cases.
     */
    public final void showSummary(boolean notNull)
    {
        if(notNull)
        {
            resultsLayout.setVisibility(View.VISIBLE);
            noResultsView.setVisibility(View.GONE);
        }
        else
        {
            resultsLayout.setVisibility(View.GONE);
            noResultsView.setVisibility(View.VISIBLE);
        }

        String series;
        String endSeries;

        // The series covers 100 numbers: 7 gives "0700" to "0799", 42 gives "4200" to "4299", 0
        // gives "0000" to "0099" and 99 gives "9999".
        int number = Integer.parseInt(seriesNumber);

        // First and last four-digit number of the series
        if(number == 0)
        {
            series = "0000";
        }
        else if (number < 10)
        {
            series = "0" + number + "00";
        }
        else
        {
            series = number + "00";
        }

        if (number == 0)
        {
            endSeries = "0099";
        }
        else if (number < 10)
        {
            endSeries = "0" + number + "99";
        }
        else if (number == 99)
        {
            endSeries = "9999";
        }
        else
        {
            endSeries = number + "99";
        }

        if(summaryFormat == null)
        {
            // Loaded once and reused; the format takes four arguments, the start and end each
            // passed twice.
            summaryFormat = getString(R.string.prompt_summary);
        }

        summaryView.setText(String.format(summaryFormat, series, endSeries, series, endSeries));
        resultSummaryLayout.setVisibility(View.VISIBLE);

        // Runs a PostedTask against scrollView 500 ms after the summary is made visible.
        scrollView.postDelayed(new PostedTask(15, this, scrollView), 500);
    }

    /**
     * month is zero-based. The text written here is what submitCheck parses back, so both steps
     * rely on the same dateFormat.
     */
    public final void setDate(int dayOfMonth, int month, int year)
    {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        initDateFormat();
        dateView.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item)
    {
        // The chosen item's title becomes the draw type text, which getDrawTypeCode later maps to
        // a request value.
        drawTypeView.setText(item.getTitle());
        return super.onContextItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if(toolbar != null)
        {
            setSupportActionBar(toolbar);
        }

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        submitCard = findViewById(R.id.submit);
        submitCard.setOnClickListener(new CheckActivityClickListener(this, 3));
        checkCard = findViewById(R.id.checkCard);

        codeInput = findViewById(R.id.prize_id);
        dateView = findViewById(R.id.edittext_date);
        drawTypeView = findViewById(R.id.type);

        titleView = findViewById(R.id.title);
        labelView = findViewById(R.id.label);
        captionView = findViewById(R.id.caption);

        infoLayout = findViewById(R.id.info);
        inputLayout = findViewById(R.id.inputLayout);

        resultSummaryLayout = findViewById(R.id.resultSummaryLayout);
        statusIcon = findViewById(R.id.statusIcon);
        summaryView = findViewById(R.id.summary);

        resultsLayout = findViewById(R.id.resultsLayout);
        noResultsView = findViewById(R.id.noResults);
        hintView = findViewById(R.id.hint);

        statusView = findViewById(R.id.status);
        progressBar = findViewById(R.id.progressBar);
        resultsList = findViewById(R.id.resultsList);

        scrollView = findViewById(R.id.scrollView);

        calendar = new GregorianCalendar();
        DateSetListener onDateSetListener = new DateSetListener(this);

        dateView.setOnClickListener(new DatePickerClickListener(6, this, onDateSetListener));

        drawTypeView.setOnClickListener(new CheckActivityClickListener(this, 4));
        checkCard.setOnClickListener(new CheckActivityClickListener(this, 5));
        findViewById(R.id.scan).setOnClickListener(new CheckActivityClickListener(this, 6));
        findViewById(R.id.closeButton).setOnClickListener(new CheckActivityClickListener(this, 0));
        findViewById(R.id.buyButton).setOnClickListener(new CheckActivityClickListener(this, 1));

        // Hides the submit card until onRequestSucceeded shows it.
        onRequestFailed();

        initDateFormat();
        // Defaults the date to today, which passes the 60-day check.
        dateView.setText(dateFormat.format(new Date()));
        codeInput.setOnEditorActionListener(new EditorActionListener(this, DEFAULT_INDEX));
        ((TextView) findViewById(R.id.disclaimer)).setSelected(true);

        // Together with the touch and long-click listeners, this opens the menu built in
        // onCreateContextMenu for choosing a draw type.
        registerForContextMenu(drawTypeView);

        drawTypeView.setOnTouchListener(new ContextMenuTouchListener());
        drawTypeView.setOnLongClickListener(new LongClickConsumer());

		initialize();

		String key = getString(R.string.key_shown_tutorial);

        // check if tutorial is already shown
        initPreferences();

        // The tutorial runs 300 ms after creation, and only while the stored flag is false or
        // missing.
        if(!preferences.getBoolean(key, false))
        {
            new Handler(getMainLooper()).postDelayed(new TutorialRunnable(this, 22), 300);
        }

    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, view, menuInfo);

        // These three labels are the exact strings getDrawTypeCode compares against.
        menu.add(R.string.label_ticket);
        menu.add(R.string.label_weekly);
        menu.add(R.string.label_monthly);
    }
}
