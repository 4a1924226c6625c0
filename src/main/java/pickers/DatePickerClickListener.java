/*
 * Builds a date dialog set to the year, month and day held in the check screen's shared calendar.
 * The pick goes to the given listener. The dialog is stored on the screen before it is shown, and
 * its upper bound is the current time, so no date after today can be chosen.
 */
package pickers;

import android.app.DatePickerDialog;
import android.view.View;

import com.priraren.dearlottery.ui.search.CheckActivity;

import java.util.Calendar;

/** Kind 6: the check screen's date field opens a date picker on the chosen date, up to today. */
public final class DatePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckActivity activity;
    public final DatePickerDialog.OnDateSetListener listener;

    public DatePickerClickListener(int kind, CheckActivity activity, DatePickerDialog.OnDateSetListener listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = activity.calendar;
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so it is passed
        // on unchanged.
        activity.datePicker = new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        activity.datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        activity.datePicker.show();
    }
}
