/*
 * Declares the view fields of the aty_settings layout and the static factories that build them. A
 * concrete subclass passes the views found in the tree to the protected constructor, which stores
 * each one in a final field. Each inflate overload without a component argument delegates to the
 * deprecated overload with DataBindingUtil's default component, which calls inflateInternal with
 * R.layout.aty_settings. The bind pair works the same way through ViewDataBinding.bind.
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

import com.cc.suzhufang.R;
import com.belronor.common.databinding.LayoutCommonToolbarBinding;

/**
 * Binding for aty_settings: included toolbar, the account and about rows, and the logout text.
 */
public abstract class AtySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccount;

  /**
   * The included toolbar is held as its own binding, not as a plain View.
   */
  @NonNull
  public final LayoutCommonToolbarBinding llToolbar;

  @NonNull
  public final TextView tvLogout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * AtySettingsBindingImpl passes 1, for the toolbar.
   */
  protected AtySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAbout, LinearLayout llAccount,
      LayoutCommonToolbarBinding llToolbar, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAbout = llAbout;
    this.llAccount = llAccount;
    this.llToolbar = llToolbar;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static AtySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtySettingsBinding>inflateInternal(inflater, R.layout.aty_settings, root, attachToRoot, component);
  }

  @NonNull
  public static AtySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root are not applied, and the tree is returned
    // detached.
    return ViewDataBinding.<AtySettingsBinding>inflateInternal(inflater, R.layout.aty_settings, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_settings.
   */
  public static AtySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtySettingsBinding)bind(component, view, R.layout.aty_settings);
  }
}
