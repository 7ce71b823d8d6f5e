/*
 * Exposes the views of layout R.layout.activity_feed_back, two EditText inputs and two TextViews,
 * as public final fields for a screen to use. Each static inflate and bind method ends in
 * ViewDataBinding, which inflates or walks the layout, creates the concrete binding through the
 * app's data binder mapper and returns it cast to this type. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor and are
 * not changed later.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the views with ids in R.layout.activity_feed_back. No variables are declared, so it only
 * gives access to views.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Receives the views found in the tree, in the order of these parameters; _localFieldCount is
   * how many observed fields the base class tracks.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContact, EditText editTextContent, TextView imgBack, TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContact = editContact;
    this.editTextContent = editTextContent;
    this.imgBack = imgBack;
    this.txtSubmit = txtSubmit;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and not attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * view must be the root of an activity_feed_back inflation.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
