/*
 * Exposes the five named views of the item_friend_list layout as final fields, and offers static
 * entry points that inflate the layout or wrap an existing view built from it. Each entry point
 * hands the item_friend_list layout id to a ViewDataBinding helper, which returns an instance of
 * this abstract type. The views are assigned only through the protected constructor, one field
 * each.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.drametra.cn.R;

public abstract class ItemFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgTitle;

  /**
   * Declared as an ImageView, so it offers no text setters.
   */
  @NonNull
  public final ImageView tvEdit;

  @NonNull
  public final TextView txtCheck;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtName;

  /**
   * Arguments follow the fields' alphabetical order. Three are TextViews, so a reordered call
   * would compile but swap their fields.
   */
  protected ItemFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgTitle, ImageView tvEdit, TextView txtCheck, TextView txtDelete,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitle = imgTitle;
    this.tvEdit = tvEdit;
    this.txtCheck = txtCheck;
    this.txtDelete = txtDelete;
    this.txtName = txtName;
  }

  /**
   * Uses the default binding component. With attachToParent false, parent only supplies layout
   * parameters, which lets the caller attach the row itself.
   */
  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads end here, where the layout id is fixed and a possibly null
   * component is passed on unchanged.
   */
  @Deprecated
  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendListBinding>inflateInternal(inflater, R.layout.item_friend_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendListBinding>inflateInternal(inflater, R.layout.item_friend_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_friend_list instead of creating new views.
   */
  @NonNull
  public static ItemFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base helper returns the general ViewDataBinding type.
   */
  @Deprecated
  @NonNull
  public static ItemFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFriendListBinding)bind(component, view, R.layout.item_friend_list);
  }
}
