/*
 * Exposes each id'd view of the aty_msg layout as a public final field and provides static ways to
 * obtain a filled-in instance, either by inflating aty_msg or by binding a view tree already built
 * from it. The four-argument inflate and the two-argument bind do the work through the library
 * with the aty_msg resource id. The shorter overloads add the library's default component, and the
 * one-argument inflate also uses a null parent with no attaching. Field values arrive only through
 * the protected constructor, which a subclass calls once.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.suzhufang.R;

/**
 * Binding for aty_msg: the two tabs with their indicators, the manage and select-all texts, the
 * filter anchor, and the two list containers with their RecyclerViews.
 */
public abstract class AtyMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMainWl;

  @NonNull
  public final LinearLayout llMainXx;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llWl;

  @NonNull
  public final LinearLayout llXx;

  @NonNull
  public final RecyclerView rvWl;

  @NonNull
  public final RecyclerView rvXx;

  @NonNull
  public final TextView tvOp;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvWl;

  @NonNull
  public final TextView tvXx;

  /**
   * Parameters follow alphabetical field order, not layout order. Six LinearLayouts, two
   * RecyclerViews and four TextViews share types, so an argument put in the wrong place still
   * compiles and silently points the fields at the wrong views.
   */
  protected AtyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFilter, LinearLayout llMainWl, LinearLayout llMainXx, LinearLayout llOp,
      LinearLayout llWl, LinearLayout llXx, RecyclerView rvWl, RecyclerView rvXx, TextView tvOp,
      TextView tvQx, TextView tvWl, TextView tvXx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilter = llFilter;
    this.llMainWl = llMainWl;
    this.llMainXx = llMainXx;
    this.llOp = llOp;
    this.llWl = llWl;
    this.llXx = llXx;
    this.rvWl = rvWl;
    this.rvXx = rvXx;
    this.tvOp = tvOp;
    this.tvQx = tvQx;
    this.tvWl = tvWl;
    this.tvXx = tvXx;
  }

  @NonNull
  public static AtyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; root may be null, in which case
    // nothing supplies LayoutParams.
    return ViewDataBinding.<AtyMsgBinding>inflateInternal(inflater, R.layout.aty_msg, root, attachToRoot, component);
  }

  @NonNull
  public static AtyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<AtyMsgBinding>inflateInternal(inflater, R.layout.aty_msg, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_msg.
   */
  public static AtyMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyMsgBinding)bind(component, view, R.layout.aty_msg);
  }
}
