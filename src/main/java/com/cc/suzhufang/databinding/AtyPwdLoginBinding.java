/*
 * Exposes the id'd views of aty_pwd_login as final fields and offers static ways to build the
 * binding, either by inflating the layout or by attaching to a tree already inflated from it. Each
 * inflate and bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin asks ViewDataBinding to inflate or bind against
 * R.layout.aty_pwd_login. A subclass supplies the views through the protected constructor, which
 * stores each one once.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;

/**
 * Binding for aty_pwd_login: phone and password inputs, the login button, the agreement checkbox and
 * its two links, and the switches to code login, password recovery and authorised login.
 */
public abstract class AtyPwdLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSzd;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the views after it arrive in
   * field-name order and are stored once.
   */
  protected AtyPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etPhone, EditText etPwd, ImageView ivBack, ImageView ivSzd,
      TextView tvCodeLogin, TextView tvForgetPwd, TextView tvLogin, TextView tvPrivacy,
      TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivSzd = ivSzd;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static AtyPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and with attachToRoot true the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return AtyPwdLoginBinding directly, with no
    // cast here.
    return ViewDataBinding.<AtyPwdLoginBinding>inflateInternal(inflater, R.layout.aty_pwd_login, root, attachToRoot, component);
  }

  @NonNull
  public static AtyPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is attached
    // nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyPwdLoginBinding>inflateInternal(inflater, R.layout.aty_pwd_login, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_pwd_login.
   */
  public static AtyPwdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyPwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyPwdLoginBinding)bind(component, view, R.layout.aty_pwd_login);
  }
}
