/*
 * Holds final references to sixteen named views of the fragment_track layout, including a map SDK
 * MapView, and provides static inflate and bind entry points. Each entry point calls a
 * ViewDataBinding helper with the fragment_track layout id, which returns the concrete binding.
 * That binding locates the views and passes them up through the protected constructor, so each
 * field is assigned exactly once and is annotated @NonNull for callers.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.drametra.cn.R;

public abstract class FragmentTrackBinding extends ViewDataBinding {
  /**
   * Only the reference is kept here; nothing in this type calls methods on the map view.
   */
  @NonNull
  public final MapView bMapView;

  @NonNull
  public final ImageView imgFriendList;

  @NonNull
  public final ShapeableImageView imgTitle;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Unlike most fields here, this holds a ConstraintLayout rather than a TextView or LinearLayout.
   */
  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvBaiduBeian;

  @NonNull
  public final TextView tvBaiduLogo;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView txtAddFriend;

  /**
   * Declared as a TextView, as is viewTracks below.
   */
  @NonNull
  public final TextView viewRoute;

  @NonNull
  public final TextView viewTracks;

  /**
   * Arguments are taken in the same alphabetical order as the fields. Eleven of them are
   * TextViews, so an out-of-order call would still compile and put text views into the wrong
   * fields.
   */
  protected FragmentTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bMapView, ImageView imgFriendList, ShapeableImageView imgTitle,
      LinearLayout llEmpty, ConstraintLayout timeLayout, LinearLayout top, TextView tvBaiduBeian,
      TextView tvBaiduLogo, TextView tvCenter, TextView tvEndTime, TextView tvName,
      TextView tvPhone, TextView tvStartTime, TextView txtAddFriend, TextView viewRoute,
      TextView viewTracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMapView = bMapView;
    this.imgFriendList = imgFriendList;
    this.imgTitle = imgTitle;
    this.llEmpty = llEmpty;
    this.timeLayout = timeLayout;
    this.top = top;
    this.tvBaiduBeian = tvBaiduBeian;
    this.tvBaiduLogo = tvBaiduLogo;
    this.tvCenter = tvCenter;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStartTime = tvStartTime;
    this.txtAddFriend = txtAddFriend;
    this.viewRoute = viewRoute;
    this.viewTracks = viewTracks;
  }

  /**
   * Uses the default binding component. With attachToParent false, parent only supplies layout
   * parameters, and the caller attaches the root.
   */
  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads end here, where the layout id is fixed and a possibly null
   * component is passed on as given.
   */
  @Deprecated
  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackBinding>inflateInternal(inflater, R.layout.fragment_track, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackBinding>inflateInternal(inflater, R.layout.fragment_track, null, false, component);
  }

  /**
   * Wraps an existing view that is expected to be a fragment_track root, instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base helper returns the general ViewDataBinding type.
   */
  @Deprecated
  @NonNull
  public static FragmentTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTrackBinding)bind(component, view, R.layout.fragment_track);
  }
}
