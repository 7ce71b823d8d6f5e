/*
 * Week header for the calendar view library. It inflates its label row into itself, highlights the
 * label of the selected date, and relabels every child when the first day of the week changes.
 */
package com.drametra.cn.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.drametra.cn.R;

public class CustomWeekBar extends WeekBar {
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // mPreSelectedIndex starts at 0, so the first selection clears child 0. The old child is
        // deselected before the new one is selected, so picking the same index twice leaves it
        // highlighted.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(currentSelectedIndex).setSelected(true);
        mPreSelectedIndex = currentSelectedIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    // Shifts the label index according to the first day of the week
    private String getWeekString(int index, int weekStart) {
        String[] values = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        // Worked example: with weekStart 2, index 0 reads values[1] and index 6 wraps to
        // values[0]; any value other than 1 or 2, such as 7, maps index 0 to values[6].
        if (weekStart == 1) {
            return values[index];
        } else if (weekStart == 2) {
            return index == 6 ? values[0] : values[index + 1];
        } else {
            return index == 0 ? values[6] : values[index - 1];
        }
    }
}
