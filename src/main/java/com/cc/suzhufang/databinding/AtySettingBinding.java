/*
 * Declares typed fields for the views of aty_setting, including the binding of an included toolbar
 * layout. It builds the binding either by inflating that layout or by binding a tree already
 * inflated from it. Every overload without a component argument hands
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls ViewDataBinding with
 * R.layout.aty_setting.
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

import com.cc.suzhufang.R;
import com.belronor.common.databinding.LayoutCommonToolbarBinding;

/**
 * Binding for aty_setting: included toolbar and the profile rows (avatar, nickname, phone, password,
 * real name, organisation, account cancellation) with their value texts.
 */
public abstract class AtySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llJg;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llSm;

  /**
   * A binding, not a view: the toolbar comes from an included layout whose binding class lives in
   * com.belronor.common.databinding, and its own views are reached through this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding llToolbar;

  @NonNull
  public final LinearLayout llZhzx;

  @NonNull
  public final TextView tvJg;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSm;

  /**
   * Arguments follow field-name order, with llToolbar between llSm and llZhzx; each is stored
   * once.
   */
  protected AtySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, LinearLayout llHead, LinearLayout llJg, LinearLayout llNickName,
      LinearLayout llPhone, LinearLayout llPwd, LinearLayout llSm,
      LayoutCommonToolbarBinding llToolbar, LinearLayout llZhzx, TextView tvJg, TextView tvNickName,
      TextView tvPwd, TextView tvSm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llHead = llHead;
    this.llJg = llJg;
    this.llNickName = llNickName;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llSm = llSm;
    this.llToolbar = llToolbar;
    this.llZhzx = llZhzx;
    this.tvJg = tvJg;
    this.tvNickName = tvNickName;
    this.tvPwd = tvPwd;
    this.tvSm = tvSm;
  }

  @NonNull
  public static AtySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout parameters, and attachToRoot true also adds it to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtySettingBinding>inflateInternal(inflater, R.layout.aty_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AtySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal return AtySettingBinding without a cast.
    return ViewDataBinding.<AtySettingBinding>inflateInternal(inflater, R.layout.aty_setting, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_setting.
   */
  public static AtySettingBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent set
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding returns for the aty_setting layout id to the abstract type.
    return (AtySettingBinding)bind(component, view, R.layout.aty_setting);
  }
}
