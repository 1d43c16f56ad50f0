/*
 * Abstract data binding for fragment_wuye. It holds final references to twenty-two views and
 * provides static inflate and bind factories. The component-free overloads take DataBindingUtil's
 * default component and forward to the deprecated ones, which go through
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.fragment_wuye. Those produce
 * the concrete subclass, whose constructor maps views into slots and passes them here by position.
 * The base parameter order is the fields' alphabetical order, while the slot numbers follow the
 * layout, so the two orders differ.
 */
package com.cc.suzhufang.databinding;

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

import com.cc.suzhufang.R;

/**
 * Binding for fragment_wuye: header background, community name and switch icon, six shortcut
 * buttons (container, icon and label each) and the menu list.
 */
public abstract class FragmentWuyeBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 by the subclass, the first id in the layout order.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * Button views come in triples of container, icon and label from consecutive slots in the
   * subclass: button 1 uses slots 4, 5 and 6 for llBtn1, ivBtn1 and tvBtn1, and button 6 uses
   * slots 19, 20 and 21.
   */
  @NonNull
  public final ImageView ivBtn1;

  @NonNull
  public final ImageView ivBtn2;

  @NonNull
  public final ImageView ivBtn3;

  @NonNull
  public final ImageView ivBtn4;

  @NonNull
  public final ImageView ivBtn5;

  @NonNull
  public final ImageView ivBtn6;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBtn1;

  @NonNull
  public final LinearLayout llBtn2;

  @NonNull
  public final LinearLayout llBtn3;

  @NonNull
  public final LinearLayout llBtn4;

  @NonNull
  public final LinearLayout llBtn5;

  @NonNull
  public final LinearLayout llBtn6;

  /**
   * The last mapped view, taken from slot 22.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvBtn3;

  @NonNull
  public final TextView tvBtn4;

  @NonNull
  public final TextView tvBtn5;

  @NonNull
  public final TextView tvBtn6;

  /**
   * Comes from slot 2 but is the last constructor parameter, since fields are ordered by name.
   */
  @NonNull
  public final TextView tvXiaoquName;

  /**
   * Views of the same type are passed by position, so the order must match the subclass casts.
   */
  protected FragmentWuyeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivBtn1, ImageView ivBtn2, ImageView ivBtn3, ImageView ivBtn4,
      ImageView ivBtn5, ImageView ivBtn6, ImageView ivMore, LinearLayout llBtn1,
      LinearLayout llBtn2, LinearLayout llBtn3, LinearLayout llBtn4, LinearLayout llBtn5,
      LinearLayout llBtn6, RecyclerView rv, TextView tvBtn1, TextView tvBtn2, TextView tvBtn3,
      TextView tvBtn4, TextView tvBtn5, TextView tvBtn6, TextView tvXiaoquName) {
    // Initializes ViewDataBinding with the component, root and observed-field count before storing
    // the views; the subclass passes a count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    // No null checks are done, so each @NonNull field depends on fragment_wuye containing a view
    // for its id.
    this.ivBg = ivBg;
    this.ivBtn1 = ivBtn1;
    this.ivBtn2 = ivBtn2;
    this.ivBtn3 = ivBtn3;
    this.ivBtn4 = ivBtn4;
    this.ivBtn5 = ivBtn5;
    this.ivBtn6 = ivBtn6;
    this.ivMore = ivMore;
    this.llBtn1 = llBtn1;
    this.llBtn2 = llBtn2;
    this.llBtn3 = llBtn3;
    this.llBtn4 = llBtn4;
    this.llBtn5 = llBtn5;
    this.llBtn6 = llBtn6;
    this.rv = rv;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvBtn3 = tvBtn3;
    this.tvBtn4 = tvBtn4;
    this.tvBtn5 = tvBtn5;
    this.tvBtn6 = tvBtn6;
    this.tvXiaoquName = tvXiaoquName;
  }

  @NonNull
  public static FragmentWuyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and forwards, so both overloads reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWuyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_wuye into root, attaching only when attachToRoot is true, and
    // returns the binding made for it as this type.
    return ViewDataBinding.<FragmentWuyeBinding>inflateInternal(inflater, R.layout.fragment_wuye, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWuyeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and gives a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWuyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout's root view receives no parent layout params.
    return ViewDataBinding.<FragmentWuyeBinding>inflateInternal(inflater, R.layout.fragment_wuye, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from fragment_wuye.
   */
  public static FragmentWuyeBinding bind(@NonNull View view) {
    // Uses the same default-component lookup as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWuyeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for fragment_wuye on this view to this type, so the view must be
    // that layout's root.
    return (FragmentWuyeBinding)bind(component, view, R.layout.fragment_wuye);
  }
}
