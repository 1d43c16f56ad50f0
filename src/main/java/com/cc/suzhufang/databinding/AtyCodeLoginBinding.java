/*
 * Abstract binding for aty_code_login that holds non-null references to twelve views: a checkbox,
 * three inputs, three images and five text views. The inflate overloads build a new tree from the
 * layout through inflateInternal, with either DataBindingUtil's default component or a given one.
 * The bind overloads wrap a tree that is already inflated. A subclass supplies the views through
 * the protected constructor, in the order of its parameters, which groups them by type rather than
 * by where they sit in the layout.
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
 * Binding for aty_code_login: phone, captcha and SMS code inputs, the code and login buttons, the
 * agreement checkbox and its two links, and the switches to password and authorised login.
 */
public abstract class AtyCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUuid;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSzd;

  @NonNull
  public final ImageView ivUuid;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPassLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * _localFieldCount goes to the base class as the number of tracked observables. The twelve views
   * are stored as passed, so the argument order must match the parameter order.
   */
  protected AtyCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etCode, EditText etPhone, EditText etUuid, ImageView ivBack,
      ImageView ivSzd, ImageView ivUuid, TextView tvGetCode, TextView tvLogin, TextView tvPassLogin,
      TextView tvPrivacy, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etUuid = etUuid;
    this.ivBack = ivBack;
    this.ivSzd = ivSzd;
    this.ivUuid = ivUuid;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPassLogin = tvPassLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static AtyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<AtyCodeLoginBinding>inflateInternal(inflater, R.layout.aty_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static AtyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<AtyCodeLoginBinding>inflateInternal(inflater, R.layout.aty_code_login, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_code_login.
   */
  public static AtyCodeLoginBinding bind(@NonNull View view) {
    // Same path as the inflate overloads, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view.
    return (AtyCodeLoginBinding)bind(component, view, R.layout.aty_code_login);
  }
}
