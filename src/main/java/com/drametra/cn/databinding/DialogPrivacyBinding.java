/*
 * Gives a binding over R.layout.dialog_privacy with final fields for its txtCancel, txtConfirm,
 * txtPrivacy and txtUserAgree TextViews. The inflate and bind overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to their counterparts. Those counterparts hand the
 * layout id to ViewDataBinding to build or look up the binding.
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
 * Holds the four views with ids in R.layout.dialog_privacy. No variables are declared, so it only
 * gives access to views.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtUserAgree;

  /**
   * The four view parameters share one type, so only their order ties each TextView to its field.
   * The base class is set up before any of them is stored.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCancel, TextView txtConfirm, TextView txtPrivacy, TextView txtUserAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtPrivacy = txtPrivacy;
    this.txtUserAgree = txtUserAgree;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated, but still the target of the three-argument inflate.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, parent, attachToParent, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root is returned on its own and must be placed by the
    // caller.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  /**
   * view must be the root of a dialog_privacy inflation.
   */
  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for dialog_privacy to this class.
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
