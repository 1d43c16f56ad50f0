/*
 * Keeps the back ImageView and three TextViews of the aty_onekey_login layout as public final
 * fields, ready for click handlers to be attached. Instances come from the static inflate or bind
 * overloads, which pass the aty_onekey_login resource id to the library and substitute its default
 * component when none is given. A subclass supplies the four views once, through the protected
 * constructor.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;

/**
 * Binding for aty_onekey_login: back, the switch to another login and the two agreement links.
 */
public abstract class AtyOnekeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * The three TextViews share a type and arrive in alphabetical order, tvChange, tvPrivacy,
   * tvProtocol, so a subclass must pass each slot to the matching parameter or the fields swap
   * silently.
   */
  protected AtyOnekeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvChange, TextView tvPrivacy, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvChange = tvChange;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static AtyOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the top view gets no LayoutParams.
    return ViewDataBinding.<AtyOnekeyLoginBinding>inflateInternal(inflater, R.layout.aty_onekey_login, root, attachToRoot, component);
  }

  @NonNull
  public static AtyOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the returned root stands alone until the caller adds
    // it.
    return ViewDataBinding.<AtyOnekeyLoginBinding>inflateInternal(inflater, R.layout.aty_onekey_login, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_onekey_login.
   */
  public static AtyOnekeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyOnekeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyOnekeyLoginBinding)bind(component, view, R.layout.aty_onekey_login);
  }
}
