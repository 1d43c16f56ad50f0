/*
 * Abstract data binding for the fragment_szf layout. It holds final references to eighteen views
 * and offers static factories that either inflate that layout or bind a tree that is already
 * inflated. The overloads without a component look up DataBindingUtil's default component and pass
 * it to the deprecated overloads. Those call ViewDataBinding.inflateInternal or the inherited bind
 * with R.layout.fragment_szf, which produce the concrete subclass. That subclass maps the views
 * into slots and passes them, by position, to the protected constructor here, so its parameter
 * list and the subclass's casts must change together.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.suzhufang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_szf: search bar, paged menu with its page index row, three tab header rows
 * and the three refreshable lists (recommended, new houses, second-hand houses).
 */
public abstract class FragmentSzfBinding extends ViewDataBinding {
  /**
   * Set once from binding slot 1 by the subclass and never reassigned, since the field is final.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final LinearLayout llEsf;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llTj;

  @NonNull
  public final LinearLayout llXf;

  /**
   * The three lists and their SmartRefreshLayout parents come in pairs from adjacent slots in the
   * subclass: rvTj sits in slot 14 inside srlTj at 13, rvXf in 16 inside srlXf at 15, and rvEsf in
   * 18 inside srlEsf at 17.
   */
  @NonNull
  public final RecyclerView rvEsf;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvTj;

  @NonNull
  public final RecyclerView rvXf;

  @NonNull
  public final SmartRefreshLayout srlEsf;

  @NonNull
  public final SmartRefreshLayout srlTj;

  @NonNull
  public final SmartRefreshLayout srlXf;

  @NonNull
  public final TextView tvEsf1;

  @NonNull
  public final TextView tvEsf2;

  @NonNull
  public final TextView tvTj2;

  @NonNull
  public final TextView tvTj3;

  @NonNull
  public final TextView tvXf1;

  @NonNull
  public final TextView tvXf3;

  /**
   * Eighteen views are passed by position, in the alphabetical order of the fields.
   */
  protected FragmentSzfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, LinearLayout llEsf, LinearLayout llIndex, LinearLayout llTj,
      LinearLayout llXf, RecyclerView rvEsf, RecyclerView rvMenu, RecyclerView rvTj,
      RecyclerView rvXf, SmartRefreshLayout srlEsf, SmartRefreshLayout srlTj,
      SmartRefreshLayout srlXf, TextView tvEsf1, TextView tvEsf2, TextView tvTj2, TextView tvTj3,
      TextView tvXf1, TextView tvXf3) {
    // Hands the component, root and observed-field count to ViewDataBinding before any view field
    // is stored; the subclass passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments without null checks, so the @NonNull promise rests on
    // fragment_szf holding a view for each mapped id.
    this.clSearch = clSearch;
    this.llEsf = llEsf;
    this.llIndex = llIndex;
    this.llTj = llTj;
    this.llXf = llXf;
    this.rvEsf = rvEsf;
    this.rvMenu = rvMenu;
    this.rvTj = rvTj;
    this.rvXf = rvXf;
    this.srlEsf = srlEsf;
    this.srlTj = srlTj;
    this.srlXf = srlXf;
    this.tvEsf1 = tvEsf1;
    this.tvEsf2 = tvEsf2;
    this.tvTj2 = tvTj2;
    this.tvTj3 = tvTj3;
    this.tvXf1 = tvXf1;
    this.tvXf3 = tvXf3;
  }

  @NonNull
  public static FragmentSzfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and forwards to the deprecated overload, so both paths end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSzfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_szf under root, attaching it only when attachToRoot is true, and
    // returns the binding created for that layout as this type.
    return ViewDataBinding.<FragmentSzfBinding>inflateInternal(inflater, R.layout.fragment_szf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSzfBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the resulting tree has no parent and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSzfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the root view of the layout gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentSzfBinding>inflateInternal(inflater, R.layout.fragment_szf, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from fragment_szf.
   */
  public static FragmentSzfBinding bind(@NonNull View view) {
    // Uses the same default-component lookup as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSzfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for fragment_szf to this type, so the view
    // must be the root of that layout.
    return (FragmentSzfBinding)bind(component, view, R.layout.fragment_szf);
  }
}
