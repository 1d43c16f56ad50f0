/*
 * Declares the six view fields of the fragment_shequ layout and the static ways to get a binding
 * for it. A concrete subclass passes the views it found to the protected constructor, which stores
 * each one in a final field. The inflate overloads without a component use DataBindingUtil's
 * default component and end in inflateInternal with R.layout.fragment_shequ. The bind overloads
 * reach ViewDataBinding.bind with the same layout id.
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
 * Binding for fragment_shequ: the search text, the grid/list switch icon, the grid list rv, and the
 * line container llLine holding the left and right lists.
 */
public abstract class FragmentShequBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvSearch;

  /**
   * The view parameters follow the field names in alphabetical order, so a subclass must pass its
   * views in exactly this order.
   */
  protected FragmentShequBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChange, LinearLayout llLine, RecyclerView rv, RecyclerView rvLeft,
      RecyclerView rvRight, TextView tvSearch) {
    // The base constructor receives the component, the root and the observed-field count before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChange = ivChange;
    this.llLine = llLine;
    this.rv = rv;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentShequBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShequBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShequBinding>inflateInternal(inflater, R.layout.fragment_shequ, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShequBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShequBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and stays detached, so the XML root's layout params are not applied.
    return ViewDataBinding.<FragmentShequBinding>inflateInternal(inflater, R.layout.fragment_shequ, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from fragment_shequ.
   */
  public static FragmentShequBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShequBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShequBinding)bind(component, view, R.layout.fragment_shequ);
  }
}
