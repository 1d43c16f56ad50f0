/*
 * Holds the id'd views of aty_pwd_reset as final fields, among them two LinearLayout containers.
 * It builds the binding by inflating that layout or by binding to a tree already inflated from it.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, which call into ViewDataBinding with R.layout.aty_pwd_reset.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;

/**
 * Binding for aty_pwd_reset: the title, the new-password form and the panel shown after a reset.
 */
public abstract class AtyPwdResetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCountTime;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass passes the found views in field-name order; each is stored once and never replaced.
   */
  protected AtyPwdResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etPwdAgain, ImageView ivBack, LinearLayout llCountTime,
      LinearLayout llMain, TextView tvLogin, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivBack = ivBack;
    this.llCountTime = llCountTime;
    this.llMain = llMain;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AtyPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends the inflated view its layout parameters, and attachToRoot true also adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyPwdResetBinding>inflateInternal(inflater, R.layout.aty_pwd_reset, root, attachToRoot, component);
  }

  @NonNull
  public static AtyPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyPwdResetBinding>inflateInternal(inflater, R.layout.aty_pwd_reset, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_pwd_reset.
   */
  public static AtyPwdResetBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyPwdResetBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the subclass instance that ViewDataBinding produces for this layout id, cast to the
    // abstract type.
    return (AtyPwdResetBinding)bind(component, view, R.layout.aty_pwd_reset);
  }
}
