// Stand-in for the month calendar library's WeekBar (com.haibin.calendarview): the row of weekday labels
// above the month grid. CalendarView creates the subclass its layout names and tells it the week start and
// each selected date; this base class draws nothing itself.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** weekStart: 1 = Sunday, 2 = Monday, 7 = Saturday. */
    protected void onWeekStartChange(int weekStart) {
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Column (0-6) of the date's weekday when the week begins on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.getWeek() + 8 - weekStart) % 7;
    }
}
