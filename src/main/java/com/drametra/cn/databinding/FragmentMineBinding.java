/*
 * Holds typed references to the named views of the fragment_mine layout, and offers static entry
 * points that either inflate that layout or wrap a view tree already built from it. Every entry
 * point ends in a ViewDataBinding helper called with the fragment_mine layout id, which returns an
 * instance of this abstract type. A subclass fills the fields by passing the views it has located
 * up through the protected constructor. All fields are final, so each is set once there and keeps
 * that view for as long as the binding exists.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drametra.cn.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ShapeableImageView imgHead;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutCancelAccount;

  @NonNull
  public final ConstraintLayout layoutCommonFunc;

  @NonNull
  public final LinearLayout layoutFeedBack;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final ConstraintLayout layoutOtherFunc;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSeat;

  @NonNull
  public final LinearLayout layoutSeat1;

  @NonNull
  public final LinearLayout layoutSeat2;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutTitleBg;

  @NonNull
  public final LinearLayout layoutTutorial;

  @NonNull
  public final LinearLayout layoutUserAgree;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTip;

  /**
   * Parameters follow the same alphabetical order as the fields, and many share a type. Two
   * LinearLayouts swapped in a caller's argument list would still compile but would land in the
   * wrong fields. The first three arguments go to the base class unchanged.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card1, CardView card2, ImageView imageVip, ShapeableImageView imgHead,
      LinearLayout layoutAboutUs, LinearLayout layoutCancelAccount,
      ConstraintLayout layoutCommonFunc, LinearLayout layoutFeedBack, LinearLayout layoutLogout,
      ConstraintLayout layoutOtherFunc, LinearLayout layoutPrivacy, LinearLayout layoutSeat,
      LinearLayout layoutSeat1, LinearLayout layoutSeat2, LinearLayout layoutService,
      LinearLayout layoutShare, LinearLayout layoutTitleBg, LinearLayout layoutTutorial,
      LinearLayout layoutUserAgree, LinearLayout layoutUserInfo, RelativeLayout layoutVip,
      TextView txtID, TextView txtName, TextView txtOpen, TextView txtTime, TextView txtTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.imageVip = imageVip;
    this.imgHead = imgHead;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutCancelAccount = layoutCancelAccount;
    this.layoutCommonFunc = layoutCommonFunc;
    this.layoutFeedBack = layoutFeedBack;
    this.layoutLogout = layoutLogout;
    this.layoutOtherFunc = layoutOtherFunc;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSeat = layoutSeat;
    this.layoutSeat1 = layoutSeat1;
    this.layoutSeat2 = layoutSeat2;
    this.layoutService = layoutService;
    this.layoutShare = layoutShare;
    this.layoutTitleBg = layoutTitleBg;
    this.layoutTutorial = layoutTutorial;
    this.layoutUserAgree = layoutUserAgree;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVip = layoutVip;
    this.txtID = txtID;
    this.txtName = txtName;
    this.txtOpen = txtOpen;
    this.txtTime = txtTime;
    this.txtTip = txtTip;
  }

  /**
   * Uses the process-wide default binding component. With attachToParent false, parent only
   * supplies layout parameters for the root, and the caller attaches the root itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both parent-aware overloads end here. The layout id is fixed at this point, and the component,
   * which may be null, is passed to the base helper as given.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until something adds it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the parent-aware variant called with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view is expected to be the root of
   * a fragment_mine tree.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base helper's return type is the general ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
