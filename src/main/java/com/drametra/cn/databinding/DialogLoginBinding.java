/*
 * Binds the root of R.layout.dialog_login and keeps eight of its views in final fields: a
 * CheckBox, the editPhone and editPwd EditTexts, an imgClose ImageView and the txtGetCode,
 * txtLogin, txtPrivacy and txtUserAgree TextViews. Overloads of inflate and bind that omit a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads call ViewDataBinding with the dialog_login layout id.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the eight views with ids in R.layout.dialog_login. No variables are declared, so it only
 * gives access to views.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtGetCode;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtUserAgree;

  /**
   * Parameter order after the local field count must match the field list. A swapped pair of
   * same-typed views, such as the two EditTexts or any two of the four TextViews, would still
   * compile but point each field at the other view.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, EditText editPhone, EditText editPwd, ImageView imgClose,
      TextView txtGetCode, TextView txtLogin, TextView txtPrivacy, TextView txtUserAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.imgClose = imgClose;
    this.txtGetCode = txtGetCode;
    this.txtLogin = txtLogin;
    this.txtPrivacy = txtPrivacy;
    this.txtUserAgree = txtUserAgree;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated, but the three-argument inflate above calls it.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, parent, attachToParent, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the returned root and its layout_
    // attributes apply only then.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  /**
   * view must be the root of a dialog_login inflation.
   */
  @NonNull
  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under dialog_login to this class.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
