/*
 * Receives the date picked in a DatePickerDialog, copies it into the activity's shared calendar
 * and then hands it to setDate.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.priraren.dearlottery.ui.search.CheckActivity;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CheckActivity activity;

    public DateSetListener(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.calendar.set(Calendar.YEAR, year);
        // month is zero-based in both DatePicker and Calendar, e.g. 0 for January, and setDate
        // gets it unchanged.
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, day);
        activity.setDate(day, month, year);
    }
}
