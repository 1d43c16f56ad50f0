/*
 * Gives direct access to the three EditTexts, two ImageViews and two TextViews of the
 * aty_pwd_forget layout through public final fields. The static inflate overloads build the tree
 * from the aty_pwd_forget resource, and bind wraps one already built from it; all of them go
 * through the library. Overloads without a component pass the library default. A subclass fills
 * every field once, in the protected constructor, so views can be read directly after inflation.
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
 * Binding for aty_pwd_forget: phone, captcha and SMS code inputs with the code and next buttons.
 */
public abstract class AtyPwdForgetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUuid;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUuid;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * The parameters run in alphabetical order. The three EditTexts etCode, etPhone and etUuid share
   * a type, so passing them out of order compiles and leaves each field holding another input's
   * view.
   */
  protected AtyPwdForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, EditText etUuid, ImageView ivBack, ImageView ivUuid,
      TextView tvGetCode, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etUuid = etUuid;
    this.ivBack = ivBack;
    this.ivUuid = ivUuid;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static AtyPwdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only if attachToRoot is true; a null root gives the top view no
    // LayoutParams.
    return ViewDataBinding.<AtyPwdForgetBinding>inflateInternal(inflater, R.layout.aty_pwd_forget, root, attachToRoot, component);
  }

  @NonNull
  public static AtyPwdForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPwdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root must be added to a container by the
    // caller.
    return ViewDataBinding.<AtyPwdForgetBinding>inflateInternal(inflater, R.layout.aty_pwd_forget, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_pwd_forget.
   */
  public static AtyPwdForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyPwdForgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyPwdForgetBinding)bind(component, view, R.layout.aty_pwd_forget);
  }
}
