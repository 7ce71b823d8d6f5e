/*
 * Binds the root of R.layout.dialog_cancel_account to an object that exposes its txtCancel and
 * txtConfirm TextViews as final fields. Callers get it from an inflate overload, which builds a
 * new view tree, or from bind, which wraps a tree that already exists. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on.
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
 * Holds the two views with ids in R.layout.dialog_cancel_account. No variables are declared, so it
 * only gives access to views.
 */
public abstract class DialogCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  /**
   * ViewDataBinding is set up with the component, root and local field count before the two
   * TextViews are kept in final fields.
   */
  protected DialogCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCancel, TextView txtConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Still deprecated, though the three-argument inflate calls it with the default component.
    return ViewDataBinding.<DialogCancelAccountBinding>inflateInternal(inflater, R.layout.dialog_cancel_account, parent, attachToParent, component);
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the returned root has no parent and its
    // layout_ attributes are not applied until the caller places it.
    return ViewDataBinding.<DialogCancelAccountBinding>inflateInternal(inflater, R.layout.dialog_cancel_account, null, false, component);
  }

  /**
   * view must be the root of a dialog_cancel_account inflation.
   */
  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding tied to dialog_cancel_account and casts it to this
    // class.
    return (DialogCancelAccountBinding)bind(component, view, R.layout.dialog_cancel_account);
  }
}
