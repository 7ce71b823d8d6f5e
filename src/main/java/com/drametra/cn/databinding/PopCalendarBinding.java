/*
 * Typed access to the ten id'd views of pop_calendar: a CalendarView from the
 * com.haibin.calendarview library, two ImageViews ivLast and ivNext, the RelativeLayout rlTime,
 * and six TextViews for year, month, today, clear, sure and time. The binding declares no
 * variables, so driving the calendar and updating the labels all happen through these fields.
 * Instances come from inflate, which builds the layout, or from bind, which wraps a root already
 * inflated. The overloads without a component forward DataBindingUtil's default one to the
 * deprecated methods that name R.layout.pop_calendar.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.drametra.cn.R;

/**
 * Holds the ten views with ids in R.layout.pop_calendar. No variables are declared, so it only
 * gives access to views.
 */
public abstract class PopCalendarBinding extends ViewDataBinding {
  /**
   * This is the only field whose type comes from outside the Android platform, so using this
   * binding needs the calendarview library on the classpath.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  /**
   * The whole time row; tapping it opens the hour and minute picker.
   */
  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  /**
   * The ten views are stored in declaration order; the six TextView parameters share a type, so a
   * misordered call still compiles.
   */
  protected PopCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ImageView ivLast, ImageView ivNext, RelativeLayout rlTime,
      TextView tvClear, TextView tvMonth, TextView tvSure, TextView tvTime, TextView tvToday,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.rlTime = rlTime;
    this.tvClear = tvClear;
    this.tvMonth = tvMonth;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopCalendarBinding>inflateInternal(inflater, R.layout.pop_calendar, parent, attachToParent, component);
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the view is placed
    // in a container.
    return ViewDataBinding.<PopCalendarBinding>inflateInternal(inflater, R.layout.pop_calendar, null, false, component);
  }

  /**
   * view must be the root of a pop_calendar inflation.
   */
  @NonNull
  public static PopCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCalendarBinding)bind(component, view, R.layout.pop_calendar);
  }
}
