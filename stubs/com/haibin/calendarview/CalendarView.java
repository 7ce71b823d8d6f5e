// Stand-in for the month calendar library's CalendarView (com.haibin.calendarview): one month as rows of
// day cells under a week bar. A tapped day is selected and reported; the scroll methods change the month
// shown without selecting anything. The week bar is the WeekBar subclass named by the layout attribute
// app:week_bar_view (created through its Context constructor); the week starts on Sunday.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * Draws one month as rows of seven TextView cells, rebuilt on each showMonth, which also records
 * the year and month that scrollToPre and scrollToNext step from. A tap selects the day, redraws,
 * then tells the week bar and the listener. Unlike the library, whose layout can choose the week
 * start, the week here always starts on Sunday. scrollToCalendar only changes the month and
 * ignores its day argument.
 */
public class CalendarView extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int WEEK_START = 1;
    private final WeekBar weekBar;
    private final LinearLayout monthView;
    private int year;
    private int month;
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String weekBarClass = attrs.getAttributeValue(APP_NS, "week_bar_view");
        try {
            weekBar = Class.forName(weekBarClass == null ? WeekBar.class.getName() : weekBarClass, true,
                    context.getClassLoader()).asSubclass(WeekBar.class).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("week bar " + weekBarClass, e);
        }
        addView(weekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        weekBar.onWeekStartChange(WEEK_START);
        monthView = new LinearLayout(context);
        monthView.setOrientation(VERTICAL);
        addView(monthView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollToCurrent();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void clearMultiSelect() {
        selected = null;
        showMonth(year, month);
    }

    private void select(Calendar calendar) {
        selected = calendar;
        showMonth(year, month);
        weekBar.onDateSelected(calendar, WEEK_START, true);
        if (listener != null) listener.onCalendarSelect(calendar, true);
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        monthView.removeAllViews();
        int offset = weekBar.getViewIndexByCalendar(new Calendar(year, month, 1), WEEK_START);
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(7);
                monthView.addView(row, LayoutParams.MATCH_PARENT, cellHeight);
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            if (i >= offset) {
                Calendar day = new Calendar(year, month, i - offset + 1);
                boolean isSelected = day.isSameDay(selected);
                cell.setText(String.valueOf(day.getDay()));
                cell.setSelected(isSelected);
                cell.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
                cell.setBackgroundColor(isSelected ? 0xFF3C8CFF : Color.TRANSPARENT);
                cell.setOnClickListener(v -> select(day));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
