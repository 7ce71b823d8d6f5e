/*
 * No view fields are declared, so getRoot() is the only view a caller gets back from
 * R.layout.activity_wx_entry. Each static inflate and bind method ends in ViewDataBinding, which
 * inflates or walks the layout, creates the concrete binding through the app's data binder mapper
 * and returns it cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Binding for R.layout.activity_wx_entry, whose only view is its root. No variables are
 * declared.
 */
public abstract class ActivityWxEntryBinding extends ViewDataBinding {
  /**
   * Only the base state is set; _localFieldCount is how many observed fields the base class
   * tracks.
   */
  protected ActivityWxEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxEntryBinding>inflateInternal(inflater, R.layout.activity_wx_entry, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until it is added to a
    // container.
    return ViewDataBinding.<ActivityWxEntryBinding>inflateInternal(inflater, R.layout.activity_wx_entry, null, false, component);
  }

  /**
   * view must be the root of an activity_wx_entry inflation.
   */
  @NonNull
  public static ActivityWxEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWxEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWxEntryBinding)bind(component, view, R.layout.activity_wx_entry);
  }
}
