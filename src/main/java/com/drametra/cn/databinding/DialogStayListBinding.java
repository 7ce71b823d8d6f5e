/*
 * Exposes the imgClose ImageView and the RecyclerView of R.layout.dialog_stay_list as final fields
 * of a binding. Overloads lacking a component argument pass DataBindingUtil.getDefaultComponent()
 * to the ones that take one. Those overloads create or look up the binding in ViewDataBinding
 * under this layout id.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drametra.cn.R;

/**
 * Holds the two views with ids in R.layout.dialog_stay_list. No variables are declared, so it only
 * gives access to views.
 */
public abstract class DialogStayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Initialises ViewDataBinding with the component, root and local field count, then fixes the two
   * views in final fields for the binding's lifetime.
   */
  protected DialogStayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogStayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated, though the three-argument inflate depends on it.
    return ViewDataBinding.<DialogStayListBinding>inflateInternal(inflater, R.layout.dialog_stay_list, parent, attachToParent, component);
  }

  @NonNull
  public static DialogStayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached root that the caller must place, and its
    // layout_ attributes are not applied before then.
    return ViewDataBinding.<DialogStayListBinding>inflateInternal(inflater, R.layout.dialog_stay_list, null, false, component);
  }

  /**
   * view must be the root of a dialog_stay_list inflation.
   */
  @NonNull
  public static DialogStayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStayListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for dialog_stay_list to this class.
    return (DialogStayListBinding)bind(component, view, R.layout.dialog_stay_list);
  }
}
