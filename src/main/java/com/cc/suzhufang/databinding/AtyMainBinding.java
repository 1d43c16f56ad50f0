/*
 * Holds direct references to the views of the aty_main layout as public final fields and offers
 * static entry points that either inflate that layout or wrap a tree already inflated from it.
 * Every inflate and bind overload ends in the library's inflateInternal or bind with the aty_main
 * resource id. Overloads that take no component fill in the library's default one. A subclass sets
 * the fields once, in the constructor, so callers read views straight off the returned object
 * instead of searching the tree.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;
import com.cc.suzhufang.widgets.UnScrollableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for aty_main: the page pager, the bottom navigation and the five tab overlays drawn above
 * it.
 */
public abstract class AtyMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final LinearLayout llTab5;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final UnScrollableViewPager viewpagerHome;

  /**
   * The arguments follow field order, which is alphabetical, so a subclass must match each
   * looked-up view to the right parameter. Five LinearLayouts in a row means a swapped pair still
   * compiles but points the fields at the wrong tabs.
   */
  protected AtyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3, LinearLayout llTab4,
      LinearLayout llTab5, BottomNavigationView navView, UnScrollableViewPager viewpagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.llTab5 = llTab5;
    this.navView = navView;
    this.viewpagerHome = viewpagerHome;
  }

  @NonNull
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with it false, root, when not null,
    // only supplies LayoutParams for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyMainBinding>inflateInternal(inflater, R.layout.aty_main, root, attachToRoot, component);
  }

  @NonNull
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout_* attributes produce no LayoutParams until the
    // view is added somewhere.
    return ViewDataBinding.<AtyMainBinding>inflateInternal(inflater, R.layout.aty_main, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_main.
   */
  public static AtyMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyMainBinding)bind(component, view, R.layout.aty_main);
  }
}
