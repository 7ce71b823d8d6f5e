/*
 * Exposes two TextViews and a WebView of R.layout.actvity_webview as public final fields, set once
 * in the constructor. Each static inflate and bind method ends in ViewDataBinding, which inflates
 * or walks the layout, creates the concrete binding through the app's data binder mapper and
 * returns it cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the views with ids in R.layout.actvity_webview. No variables are declared, so it only
 * gives access to views.
 */
public abstract class ActvityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  /**
   * Receives the views found in the tree, in the order of these parameters; _localFieldCount is
   * how many observed fields the base class tracks.
   */
  protected ActvityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgBack, TextView txtTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActvityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the layout is added to parent, yet the binding returned is the
    // layout's own, not one for parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActvityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActvityWebviewBinding>inflateInternal(inflater, R.layout.actvity_webview, parent, attachToParent, component);
  }

  @NonNull
  public static ActvityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActvityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActvityWebviewBinding>inflateInternal(inflater, R.layout.actvity_webview, null, false, component);
  }

  /**
   * view must be the root of an actvity_webview inflation.
   */
  @NonNull
  public static ActvityWebviewBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActvityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActvityWebviewBinding)bind(component, view, R.layout.actvity_webview);
  }
}
