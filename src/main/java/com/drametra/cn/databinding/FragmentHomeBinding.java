/*
 * Exposes the sixteen views with ids in fragment_home (a Baidu MapView, a RecyclerView, and a mix
 * of TextViews, ImageViews and LinearLayouts) as public final fields set once by the protected
 * constructor. The static inflate and bind methods are the entry points. The non-deprecated ones
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_home. FragmentHomeBindingImpl
 * fills the fields from its view array.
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

import com.baidu.mapapi.map.MapView;
import com.drametra.cn.R;

/**
 * Holds the views with ids in R.layout.fragment_home, including a map view. No variables are
 * declared, so it only gives access to views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * A MapView from the Baidu map SDK, filled from slot 1 of the Impl's view array.
   */
  @NonNull
  public final MapView bMapView;

  @NonNull
  public final TextView imgAddFriend;

  @NonNull
  public final TextView imgAuth;

  @NonNull
  public final TextView imgFriendList;

  @NonNull
  public final TextView imgMapType;

  @NonNull
  public final ImageView imgSatelliteCheckBox;

  @NonNull
  public final ImageView imgSatelliteMapSelect;

  @NonNull
  public final ImageView imgStandardCheckBox;

  @NonNull
  public final ImageView imgStandardMapSelect;

  @NonNull
  public final TextView imgVip;

  @NonNull
  public final LinearLayout layoutMapType;

  @NonNull
  public final LinearLayout layoutSatelliteMap;

  @NonNull
  public final LinearLayout layoutStandardMap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtSatelliteMap;

  @NonNull
  public final TextView txtStandardMap;

  /**
   * Views arrive in alphabetical field order and are stored as passed.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bMapView, TextView imgAddFriend, TextView imgAuth, TextView imgFriendList,
      TextView imgMapType, ImageView imgSatelliteCheckBox, ImageView imgSatelliteMapSelect,
      ImageView imgStandardCheckBox, ImageView imgStandardMapSelect, TextView imgVip,
      LinearLayout layoutMapType, LinearLayout layoutSatelliteMap, LinearLayout layoutStandardMap,
      RecyclerView recyclerView, TextView txtSatelliteMap, TextView txtStandardMap) {
    // Passes the local field count up. The Impl gives 0 because no observables exist.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order, so a subclass must pass views in this order, as the Impl
    // does by picking slot indexes.
    this.bMapView = bMapView;
    this.imgAddFriend = imgAddFriend;
    this.imgAuth = imgAuth;
    this.imgFriendList = imgFriendList;
    this.imgMapType = imgMapType;
    this.imgSatelliteCheckBox = imgSatelliteCheckBox;
    this.imgSatelliteMapSelect = imgSatelliteMapSelect;
    this.imgStandardCheckBox = imgStandardCheckBox;
    this.imgStandardMapSelect = imgStandardMapSelect;
    this.imgVip = imgVip;
    this.layoutMapType = layoutMapType;
    this.layoutSatelliteMap = layoutSatelliteMap;
    this.layoutStandardMap = layoutStandardMap;
    this.recyclerView = recyclerView;
    this.txtSatelliteMap = txtSatelliteMap;
    this.txtStandardMap = txtStandardMap;
  }

  /**
   * parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last set, or null
    // if nothing was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as Object and forwards it unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home through DataBindingUtil and casts the
    // resulting binding to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's XML layout params are not applied until it is added to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the new root detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * view must be the root of a fragment_home inflation.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class registered for R.layout.fragment_home and constructs it over the
    // given view.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
