/*
 * Exposes the back ImageView and the llSzd LinearLayout of aty_renzheng. It builds the binding by
 * inflating that layout or by binding an existing tree, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;

/**
 * Binding for aty_renzheng: back and the authorised verification row.
 */
public abstract class AtyRenzhengBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSzd;

  /**
   * Both views are stored once in the final fields; the subclass passes them in this order.
   */
  protected AtyRenzhengBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llSzd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llSzd = llSzd;
  }

  @NonNull
  public static AtyRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyRenzhengBinding>inflateInternal(inflater, R.layout.aty_renzheng, root, attachToRoot, component);
  }

  @NonNull
  public static AtyRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyRenzhengBinding>inflateInternal(inflater, R.layout.aty_renzheng, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_renzheng.
   */
  public static AtyRenzhengBinding bind(@NonNull View view) {
    // Relies on the default component, which is null unless DataBindingUtil.setDefaultComponent
    // was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyRenzhengBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding returns for this layout id.
    return (AtyRenzhengBinding)bind(component, view, R.layout.aty_renzheng);
  }
}
