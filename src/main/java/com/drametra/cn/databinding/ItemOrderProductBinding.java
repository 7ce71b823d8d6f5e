/*
 * Typed access to the five id'd views of item_order_product: two ConstraintLayouts, layout and
 * rootView, and three TextViews for title, detail and price. Instances come either from inflate,
 * which builds the tree, or from bind, which wraps one built elsewhere. The component-free
 * overloads pass DataBindingUtil's default component to the deprecated forms, which name
 * R.layout.item_order_product.
 */
package com.drametra.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.R;

/**
 * Holds the five views with ids in R.layout.item_order_product. No variables are declared, so it
 * only gives access to views.
 */
public abstract class ItemOrderProductBinding extends ViewDataBinding {
  /**
   * This field is distinct from rootView though it has the same type; pick by name, since swapping
   * them compiles without complaint.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The layout root itself, so it is bound through the layout tag.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * The two ConstraintLayout parameters come first, in the order layout then rootView, matching
   * the fields they are stored in.
   */
  protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ConstraintLayout rootView, TextView txtDetail, TextView txtPrice,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.rootView = rootView;
    this.txtDetail = txtDetail;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, parent, attachToParent, component);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so its layout_ attributes get no LayoutParams until
    // it is added to a container.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, null, false, component);
  }

  /**
   * view must be the root of an item_order_product inflation.
   */
  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only when the view was inflated from item_order_product.
    return (ItemOrderProductBinding)bind(component, view, R.layout.item_order_product);
  }
}
