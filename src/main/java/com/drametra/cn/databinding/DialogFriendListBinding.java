/*
 * Gives typed access to the five id-bearing views of R.layout.dialog_friend_list: an imgClose
 * ImageView, a layoutNone LinearLayout, a RecyclerView, a SmartRefreshLayout from the scwang
 * refresh library and a txtAddFriend TextView. Inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads call ViewDataBinding with this layout id.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drametra.cn.R;

/**
 * Holds the five views with ids in R.layout.dialog_friend_list. No variables are declared, so it
 * only gives access to views.
 */
public abstract class DialogFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout from com.scwang.smart.refresh.layout, so this class needs that
   * library on the classpath to compile.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView txtAddFriend;

  /**
   * The base class receives the component, root and local field count first. The five views then
   * go into final fields that stay fixed for the binding's lifetime.
   */
  protected DialogFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, LinearLayout layoutNone, RecyclerView recyclerView,
      SmartRefreshLayout smart, TextView txtAddFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.layoutNone = layoutNone;
    this.recyclerView = recyclerView;
    this.smart = smart;
    this.txtAddFriend = txtAddFriend;
  }

  @NonNull
  public static DialogFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated, but it is the target of the non-deprecated three-argument inflate.
    return ViewDataBinding.<DialogFriendListBinding>inflateInternal(inflater, R.layout.dialog_friend_list, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attach false, so the returned root is detached and the caller decides
    // where it goes.
    return ViewDataBinding.<DialogFriendListBinding>inflateInternal(inflater, R.layout.dialog_friend_list, null, false, component);
  }

  /**
   * view must be the root of a dialog_friend_list inflation.
   */
  @NonNull
  public static DialogFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds for dialog_friend_list to this class.
    return (DialogFriendListBinding)bind(component, view, R.layout.dialog_friend_list);
  }
}
