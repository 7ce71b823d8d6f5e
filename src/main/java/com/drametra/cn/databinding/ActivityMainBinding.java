/*
 * Exposes the views of R.layout.activity_main as public final fields: a ViewPager2, a
 * BottomNavigationView and two TextViews. Each static inflate and bind method ends in
 * ViewDataBinding, which inflates or walks the layout, creates the concrete binding through the
 * app's data binder mapper and returns it cast to this type. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drametra.cn.R;

/**
 * Holds the views with ids in R.layout.activity_main: the page pager, the location banner and
 * button, and the bottom bar. No variables are declared, so it only gives access to views.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 fragmentHome;

  @NonNull
  public final TextView imageLocation;

  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  @NonNull
  public final TextView permissionView;

  /**
   * Receives the views found in the tree, in the order of these parameters; _localFieldCount is
   * how many observed fields the base class tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 fragmentHome, TextView imageLocation,
      BottomNavigationView mainBottomNavigationView, TextView permissionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHome = fragmentHome;
    this.imageLocation = imageLocation;
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.permissionView = permissionView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the layout is added to parent, yet the binding returned is the
    // layout's own, not one for parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until it is added to a
    // container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of an activity_main inflation.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
