/*
 * Exposes the eleven id'd views of the order layout as public final fields, set once by the
 * constructor that the generated subclass calls, and offers inflate and bind entry points. Each
 * short form fills in DataBindingUtil's default component and forwards to its deprecated overload.
 * That overload passes R.layout.activity_order so the binding mapper picks the concrete class. The
 * bind path wraps an existing root instead of inflating.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drametra.cn.R;

/**
 * Holds the views with ids in R.layout.activity_order. No variables are declared, so it only
 * gives access to views.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheck;

  /**
   * This is an ImageView, not a CheckBox, so it holds no checked state of its own; checkboxWechat
   * is the same.
   */
  @NonNull
  public final ImageView checkboxAli;

  @NonNull
  public final ImageView checkboxWechat;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final LinearLayout layoutPayAli;

  @NonNull
  public final LinearLayout layoutPayWechat;

  @NonNull
  public final TextView layoutUserAgree;

  /**
   * The RecyclerView comes without an adapter or layout manager; nothing in this binding sets
   * either.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlAgreementCheck;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView txtBuyVipNow;

  /**
   * Views arrive in alphabetical field order and are stored as passed.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheck, ImageView checkboxAli, ImageView checkboxWechat, TextView imgBack,
      LinearLayout layoutPayAli, LinearLayout layoutPayWechat, TextView layoutUserAgree,
      RecyclerView recycleView, RelativeLayout rlAgreementCheck, TextView tvRead,
      TextView txtBuyVipNow) {
    // _localFieldCount is the number of observables the subclass tracks; the order binding passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so a binding keeps the views it was built with.
    this.agreementCheck = agreementCheck;
    this.checkboxAli = checkboxAli;
    this.checkboxWechat = checkboxWechat;
    this.imgBack = imgBack;
    this.layoutPayAli = layoutPayAli;
    this.layoutPayWechat = layoutPayWechat;
    this.layoutUserAgree = layoutUserAgree;
    this.recycleView = recycleView;
    this.rlAgreementCheck = rlAgreementCheck;
    this.tvRead = tvRead;
    this.txtBuyVipNow = txtBuyVipNow;
  }

  /**
   * parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is how the mapper chooses ActivityOrderBindingImpl; with attachToParent false,
    // the returned root is not yet in parent.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's XML layout params are not applied until it is added to a container.
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  /**
   * view must be the root of an activity_order inflation.
   */
  @NonNull
  public static ActivityOrderBinding bind(@NonNull View view) {
    // This uses the default component, the same one the short inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper mapping R.layout.activity_order to a subclass of this class.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
