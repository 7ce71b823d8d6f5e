/*
 * Typed access to the seven id'd views of item_notice: the LinearLayout layoutBtn plus six
 * TextViews for a name, a time, agree and reject, and a status text beside each of those two. With
 * no variables declared, every text or visibility change has to go through these fields. Instances
 * come from inflate, which builds the layout, or from bind, which wraps an inflated root. The
 * overloads without a component hand DataBindingUtil's default one to the deprecated methods that
 * carry R.layout.item_notice.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the seven views with ids in R.layout.item_notice. No variables are declared, so it only
 * gives access to views.
 */
public abstract class ItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtAgreeStatus;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReject;

  @NonNull
  public final TextView txtRejectStatus;

  @NonNull
  public final TextView txtTime;

  /**
   * The seven views arrive in the same order the fields are declared and each is stored once;
   * swapping two TextView arguments would still compile but wire up the wrong views.
   */
  protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBtn, TextView txtAgree, TextView txtAgreeStatus, TextView txtName,
      TextView txtReject, TextView txtRejectStatus, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtn = layoutBtn;
    this.txtAgree = txtAgree;
    this.txtAgreeStatus = txtAgreeStatus;
    this.txtName = txtName;
    this.txtReject = txtReject;
    this.txtRejectStatus = txtRejectStatus;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, parent, attachToParent, component);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
  }

  /**
   * view must be the root of an item_notice inflation.
   */
  @NonNull
  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_notice layout for this cast to succeed.
    return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
  }
}
