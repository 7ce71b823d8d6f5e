/*
 * Shows a full-width popup where the user picks a calendar day and a time of day, starting from an
 * epoch time given in seconds. Calendar selections update the shown year and month and the stored
 * year, month and day. Confirm requires a selected day and builds a "year-month-day HH:mm" string.
 * It first reports that day's 00:00 and 23:59 bounds through onCallbackTimeFormat, then the chosen
 * moment through onOK as TimeUtils.getSecond returns it, and then dismisses. Clear resets the day
 * to 0, which blocks confirm until another day is selected.
 */
package com.drametra.cn.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.drametra.cn.R;
import com.drametra.cn.databinding.PopCalendarBinding;
import com.drametra.cn.utils.TimeUtils;
import com.drametra.cn.utils.ToastUtils;

public class TimePop  extends PopupWindow implements CalendarView.OnCalendarSelectListener{

    /**
     * Seconds since the epoch; every use multiplies by 1000 for TimeUtils.convertLongToTime.
     */
    private final long time;
    private OkListener listener;
    private Activity activity;
    private PopCalendarBinding binding;
    /**
     * A day of 0 means no date has been picked; only onCalendarSelect sets it, and the clear
     * button resets it.
     */
    int day = 0;
    int year = 0;
    int month = 0;

    public TimePop(Activity activity, long time, OkListener listener) {
        super(activity);
        this.activity = activity;
        this.time = time;
        this.listener = listener;
        initPopWindow();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        binding.tvMonth.setText(calendar.getMonth() + "月");
        binding.tvYear.setText(String.valueOf(calendar.getYear()));
        day = calendar.getDay();
        year = calendar.getYear();
        // The month here is the same unpadded number used in the strings built on confirm.
        month = calendar.getMonth();
    }

    private void initPopWindow() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.pop_calendar, null, false);
        setOutsideTouchable(false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take input, and outside touches do not close it.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        // The "M" pattern gives the month without a leading zero, for example 3 rather than 03.
        year = Integer.parseInt( TimeUtils.convertLongToTime(time * 1000L,"yyyy"));
        month = Integer.parseInt( TimeUtils.convertLongToTime(time * 1000L,"M"));
        setBackgroundDrawable(dw);
        binding.tvYear.setText(TimeUtils.convertLongToTime(time * 1000L,"yyyy"));
        binding.tvMonth.setText(TimeUtils.convertLongToTime(time * 1000L,"M") + "月");
        // parseInt drops the leading zeros of "MM" and "dd", so "03" and "07" become 3 and 7.
        binding.calendarView.scrollToCalendar(
                Integer.parseInt(TimeUtils.convertLongToTime(time * 1000L,"yyyy")),
                Integer.parseInt(TimeUtils.convertLongToTime(time * 1000L,"MM")),
                Integer.parseInt(TimeUtils.convertLongToTime(time * 1000L,"dd")));
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.rlTime.setOnClickListener(v -> {
            // tvTime holds "HH:mm", so "09:30" splits into hour 9 and minute 30 for the time
            // picker, whose callback writes the chosen text back into tvTime.
            String[] spStr = binding.tvTime.getText().toString().split(":");
            new TimeSelectDialog(activity, Integer.parseInt(spStr[0]), Integer.parseInt(spStr[1]), time -> binding.tvTime.setText(time));
        });
        binding.ivLast.setOnClickListener(view -> binding.calendarView.scrollToPre());
        binding.ivNext.setOnClickListener(view -> binding.calendarView.scrollToNext());
        binding.tvSure.setOnClickListener(v -> {
            if (day == 0) {
                ToastUtils.showToast("请先选择日期");
                return;
            }
            if (listener != null) {
                // For month 3, day 7 and time 08:05, the string ends in "-3-7 08:05" with no zero
                // padding on the month or day.
                long l = TimeUtils.getSecond(year+ "-" + month + "-" + day + " " + binding.tvTime.getText().toString());
                // Both bounds use the same date as onOK and are sent before it.
                listener.onCallbackTimeFormat( year+ "-" + month + "-" + day + " 00:00",
                        year+ "-" + month + "-" + day + " 23:59");
                listener.onOK(l);
            }
            dismiss();
        });
        binding.tvClear.setOnClickListener(v -> {
            // Clearing only resets the day; the year and month keep their last values until the
            // next selection.
            binding.calendarView.clearMultiSelect();
            day = 0;
        });
        binding.tvToday.setOnClickListener(v -> binding.calendarView.scrollToCurrent());
        // This runs during construction, so tvTime already holds a parseable time before any tap
        // on rlTime can split it.
        binding.tvTime.setText(TimeUtils.convertLongToTime(time * 1000L,"HH:mm"));
    }

    public interface OkListener {
        void onOK(long time);
        void onCallbackTimeFormat(String timeMin,String timeMax);
    }
}
