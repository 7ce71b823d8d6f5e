/*
 * Shows a centered, cancelable dialog with no title bar, holding two looping wheels for hour
 * (0–23) and minute (0–59), and shows itself as soon as it is constructed. Each wheel selection
 * overwrites the hour or minute field. The sure button passes those fields to the listener as
 * "hour:minute" and then dismisses. Cancel, back, or a touch outside dismisses without calling the
 * listener.
 */
package com.drametra.cn.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.drametra.cn.R;
import com.drametra.cn.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog extends Dialog {
    public interface OkListener {
        public void onOK(String time);
    }
    private View view;
    private WheelView wvHour, wvMinute;
    private List<String> hourList;
    private List<String> minuteList;
    /**
     * Holds the hour wheel's selected index, which is also the hour, because item i is labelled i.
     * The minute field below works the same way.
     */
    private int hour;
    private int minute;
    private OkListener listener;
    /**
     * The starting hour and minute are used directly as wheel positions, so they should be in 0–23
     * and 0–59.
     */
    public TimeSelectDialog(Activity activity, int hour, int minute, OkListener listener) {
        super(activity);
        this.listener = listener;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_time_select, null);
        this.hour = hour;
        this.minute = minute;
        wvHour = view.findViewById(R.id.wv_hour);
        wvMinute = view.findViewById(R.id.wv_minute);
        getWindow().setGravity(Gravity.CENTER);//可以设置显示的位置
        getWindow().setBackgroundDrawableResource(R.color.color_80000000); //设置窗口背景
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(activity),
                SystemUtils.getScreenHeight(activity));
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(view, lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        
        // The hour and minute fields are assigned above before the wheels are built, because
        // setCurrentItem reads them.
        initHourWheelView();
        initMinuteWheelView();

        tv_sure.setOnClickListener(v -> {
            // Values are not zero-padded, so hour 9 and minute 5 give "9:5", not "09:05".
            if(listener != null)listener.onOK(this.hour + ":" + this.minute);
            dismiss();
        });
        // Callers must not call show() themselves, because the dialog is already visible once the
        // constructor returns.
        show();
    }

    private void initHourWheelView() {
        hourList = new ArrayList<>();
        for(int i=0; i<24; i++){
            hourList.add(i + "时");
        }

        ArrayWheelAdapter adapter = new ArrayWheelAdapter(hourList);
        wvHour.setAdapter(adapter);
        wvHour.setCyclic(true);//设置是否重复循环滚动
        wvHour.setCurrentItem(this.hour);
        wvHour.setItemsVisibleCount(5);
        wvHour.setOnItemSelectedListener(hour -> this.hour = hour);
    }

    private void initMinuteWheelView(){
        minuteList = new ArrayList<>();
        for(int i=0; i<60; i++){
            minuteList.add(i + "分");
        }

        ArrayWheelAdapter adapter = new ArrayWheelAdapter(minuteList);
        wvMinute.setAdapter(adapter);
        wvMinute.setCyclic(true);
        wvMinute.setCurrentItem(this.minute);
        wvMinute.setItemsVisibleCount(5);
        wvMinute.setOnItemSelectedListener(minute -> this.minute = minute);
    }
}
