/*
 * Exposes five views of R.layout.activity_request_permission as public final fields: two
 * LinearLayouts and three TextViews. Each static inflate and bind method ends in ViewDataBinding,
 * which inflates or walks the layout, creates the concrete binding through the app's data binder
 * mapper and returns it cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor and are not
 * changed later.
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
 * Holds the views with ids in R.layout.activity_request_permission. No variables are declared,
 * so it only gives access to views.
 */
public abstract class ActivityRequestPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final LinearLayout permissionLayout1;

  @NonNull
  public final LinearLayout permissionLayout2;

  @NonNull
  public final TextView tvOpen1;

  @NonNull
  public final TextView tvOpen2;

  /**
   * Receives the views found in the tree, in the order of these parameters; _localFieldCount is
   * how many observed fields the base class tracks.
   */
  protected ActivityRequestPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView imgBack, LinearLayout permissionLayout1,
      LinearLayout permissionLayout2, TextView tvOpen1, TextView tvOpen2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.permissionLayout1 = permissionLayout1;
    this.permissionLayout2 = permissionLayout2;
    this.tvOpen1 = tvOpen1;
    this.tvOpen2 = tvOpen2;
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the layout is added to parent, yet the binding returned is the
    // layout's own, not one for parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestPermissionBinding>inflateInternal(inflater, R.layout.activity_request_permission, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until it is added to a
    // container.
    return ViewDataBinding.<ActivityRequestPermissionBinding>inflateInternal(inflater, R.layout.activity_request_permission, null, false, component);
  }

  /**
   * view must be the root of an activity_request_permission inflation.
   */
  @NonNull
  public static ActivityRequestPermissionBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRequestPermissionBinding)bind(component, view, R.layout.activity_request_permission);
  }
}
