/*
 * Gives typed access to an ImageView and a TextView of R.layout.dialog_account_free, set once in
 * the constructor. Each static inflate and bind method ends in ViewDataBinding, which inflates or
 * walks the layout, creates the concrete binding through the app's data binder mapper and returns
 * it cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the two views with ids in R.layout.dialog_account_free. No variables are declared, so it
 * only gives access to views.
 */
public abstract class DialogAccountFreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtRemainNum;

  /**
   * Receives the views found in the tree, in the order of these parameters; _localFieldCount is
   * how many observed fields the base class tracks.
   */
  protected DialogAccountFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView txtRemainNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.txtRemainNum = txtRemainNum;
  }

  @NonNull
  public static DialogAccountFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAccountFreeBinding>inflateInternal(inflater, R.layout.dialog_account_free, parent, attachToParent, component);
  }

  @NonNull
  public static DialogAccountFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until it is added to a
    // container.
    return ViewDataBinding.<DialogAccountFreeBinding>inflateInternal(inflater, R.layout.dialog_account_free, null, false, component);
  }

  /**
   * view must be the root of a dialog_account_free inflation.
   */
  @NonNull
  public static DialogAccountFreeBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountFreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAccountFreeBinding)bind(component, view, R.layout.dialog_account_free);
  }
}
