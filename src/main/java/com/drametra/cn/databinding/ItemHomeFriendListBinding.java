/*
 * Typed access to item_home_friend_list, whose single id'd view is the name TextView txtName. An
 * instance comes either from inflating the layout with one of the four inflate overloads or from
 * wrapping an already inflated root with bind. The overloads that take no component fill in
 * DataBindingUtil's default one and forward, so every path ends in the two deprecated methods that
 * pass R.layout.item_home_friend_list to ViewDataBinding.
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
 * Holds the one view with an id in R.layout.item_home_friend_list. No variables are declared, so it
 * only gives access to views.
 */
public abstract class ItemHomeFriendListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtName;

  /**
   * Only a subclass calls this, with txtName already looked up in the inflated tree; because the
   * field is final, it stays tied to that one view.
   */
  protected ItemHomeFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtName = txtName;
  }

  @NonNull
  public static ItemHomeFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params for the root, and attachToParent true also adds the
    // root to that parent.
    return ViewDataBinding.<ItemHomeFriendListBinding>inflateInternal(inflater, R.layout.item_home_friend_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemHomeFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFriendListBinding>inflateInternal(inflater, R.layout.item_home_friend_list, null, false, component);
  }

  /**
   * view must be the root of an item_home_friend_list inflation.
   */
  @NonNull
  public static ItemHomeFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeFriendListBinding)bind(component, view, R.layout.item_home_friend_list);
  }
}
