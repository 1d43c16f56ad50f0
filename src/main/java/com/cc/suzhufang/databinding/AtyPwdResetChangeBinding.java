/*
 * Gives typed access to the four id'd views of aty_pwd_reset_change. It creates the binding either
 * by inflating that layout or by binding a tree already inflated from it. Every non-deprecated
 * overload forwards to a deprecated one with DataBindingUtil.getDefaultComponent().
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;

/**
 * Binding for aty_pwd_reset_change: back, the two password inputs and the confirm button.
 */
public abstract class AtyPwdResetChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogin;

  /**
   * Views arrive in field-name order and are stored once; the fields are final and marked
   * non-null.
   */
  protected AtyPwdResetChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etPwdAgain, ImageView ivBack, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static AtyPwdResetChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdResetChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the typed binding without a cast
    // here.
    return ViewDataBinding.<AtyPwdResetChangeBinding>inflateInternal(inflater, R.layout.aty_pwd_reset_change, root, attachToRoot, component);
  }

  @NonNull
  public static AtyPwdResetChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdResetChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root has no parent layout parameters.
    return ViewDataBinding.<AtyPwdResetChangeBinding>inflateInternal(inflater, R.layout.aty_pwd_reset_change, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_pwd_reset_change.
   */
  public static AtyPwdResetChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyPwdResetChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding for this layout id and casts the result to the abstract type.
    return (AtyPwdResetChangeBinding)bind(component, view, R.layout.aty_pwd_reset_change);
  }
}
