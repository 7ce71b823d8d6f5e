/*
 * Typed access to item_stay_list, which has two id'd TextViews, tvAddress and tvTime. Because the
 * binding declares no variables, both texts are set by writing to these fields. The inflate
 * overloads build the layout and the bind overloads wrap a root inflated elsewhere. The ones
 * without a component forward DataBindingUtil's default, so all of them end in the deprecated
 * methods that pass R.layout.item_stay_list to ViewDataBinding.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the two views with ids in R.layout.item_stay_list. No variables are declared, so it only
 * gives access to views.
 */
public abstract class ItemStayListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  /**
   * The arguments come as tvAddress then tvTime, in declaration order; both are TextViews, so
   * mixing up the arguments still compiles but swaps the views.
   */
  protected ItemStayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemStayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent gives the root its layout params, and attachToParent true also adds the
    // root to that parent.
    return ViewDataBinding.<ItemStayListBinding>inflateInternal(inflater, R.layout.item_stay_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemStayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStayListBinding>inflateInternal(inflater, R.layout.item_stay_list, null, false, component);
  }

  /**
   * view must be the root of an item_stay_list inflation.
   */
  @NonNull
  public static ItemStayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStayListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStayListBinding)bind(component, view, R.layout.item_stay_list);
  }
}
