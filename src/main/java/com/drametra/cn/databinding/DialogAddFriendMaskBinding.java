/*
 * Wraps the view tree of R.layout.dialog_add_friend_mask in a binding with the same three field
 * names and types as DialogAddFriendBinding, but tied to its own layout id. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and defer to those that take
 * one, which call ViewDataBinding with R.layout.dialog_add_friend_mask.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the three views with ids in R.layout.dialog_add_friend_mask. No variables are declared, so
 * it only gives access to views.
 */
public abstract class DialogAddFriendMaskBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtAdd;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the three
   * views in final fields that never change afterwards.
   */
  protected DialogAddFriendMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPhone, ImageView imgClose, TextView txtAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.imgClose = imgClose;
    this.txtAdd = txtAdd;
  }

  @NonNull
  public static DialogAddFriendMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddFriendMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Marked deprecated, but the non-deprecated three-argument inflate depends on it.
    return ViewDataBinding.<DialogAddFriendMaskBinding>inflateInternal(inflater, R.layout.dialog_add_friend_mask, parent, attachToParent, component);
  }

  @NonNull
  public static DialogAddFriendMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddFriendMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root comes back detached and without parent-derived
    // layout params, and attaching it is left to the caller.
    return ViewDataBinding.<DialogAddFriendMaskBinding>inflateInternal(inflater, R.layout.dialog_add_friend_mask, null, false, component);
  }

  /**
   * view must be the root of a dialog_add_friend_mask inflation.
   */
  @NonNull
  public static DialogAddFriendMaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddFriendMaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for view under the dialog_add_friend_mask layout id and casts it to this
    // class.
    return (DialogAddFriendMaskBinding)bind(component, view, R.layout.dialog_add_friend_mask);
  }
}
