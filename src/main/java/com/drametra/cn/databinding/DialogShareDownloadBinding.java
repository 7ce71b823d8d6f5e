/*
 * Holds typed references into R.layout.dialog_share_download: an imgClose ImageView plus two pairs
 * of TextViews, txtAndroidPath with txtAndroidPathCopy and txtIosPath with txtIosPathCopy.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and call the
 * overloads that take one. Those overloads inflate or bind through ViewDataBinding with this
 * layout id.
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
 * Holds the five views with ids in R.layout.dialog_share_download. No variables are declared, so it
 * only gives access to views.
 */
public abstract class DialogShareDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtAndroidPath;

  @NonNull
  public final TextView txtAndroidPathCopy;

  @NonNull
  public final TextView txtIosPath;

  @NonNull
  public final TextView txtIosPathCopy;

  /**
   * After the base class gets the component, root and local field count, the five views are stored
   * in final fields. The four TextView parameters share a type, so only their order maps each one
   * to its field.
   */
  protected DialogShareDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView txtAndroidPath, TextView txtAndroidPathCopy, TextView txtIosPath,
      TextView txtIosPathCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.txtAndroidPath = txtAndroidPath;
    this.txtAndroidPathCopy = txtAndroidPathCopy;
    this.txtIosPath = txtIosPath;
    this.txtIosPathCopy = txtIosPathCopy;
  }

  @NonNull
  public static DialogShareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated, but the three-argument inflate calls it.
    return ViewDataBinding.<DialogShareDownloadBinding>inflateInternal(inflater, R.layout.dialog_share_download, parent, attachToParent, component);
  }

  @NonNull
  public static DialogShareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, leaving the root detached for the caller to place.
    return ViewDataBinding.<DialogShareDownloadBinding>inflateInternal(inflater, R.layout.dialog_share_download, null, false, component);
  }

  /**
   * view must be the root of a dialog_share_download inflation.
   */
  @NonNull
  public static DialogShareDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding returns for dialog_share_download to this class.
    return (DialogShareDownloadBinding)bind(component, view, R.layout.dialog_share_download);
  }
}
