/*
 * Abstract binding for aty_change_pwd that holds non-null references to seven views: back, phone
 * text, captcha input and image, code input, and the get-code and next buttons. The inflate
 * overloads build a new tree from the layout through inflateInternal, with either
 * DataBindingUtil's default component or a given one. The bind overloads wrap a tree that is
 * already inflated. A subclass supplies the views through the protected constructor.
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
 * Binding for aty_change_pwd: back, the current phone, captcha and SMS code inputs with the code and
 * next buttons.
 */
public abstract class AtyChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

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

  @NonNull
  public final TextView tvPhone;

  /**
   * _localFieldCount goes to the base class. The seven views are stored as given, so the caller
   * must pass them in parameter order.
   */
  protected AtyChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etUuid, ImageView ivBack, ImageView ivUuid, TextView tvGetCode,
      TextView tvLogin, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etUuid = etUuid;
    this.ivBack = ivBack;
    this.ivUuid = ivUuid;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static AtyChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<AtyChangePwdBinding>inflateInternal(inflater, R.layout.aty_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static AtyChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<AtyChangePwdBinding>inflateInternal(inflater, R.layout.aty_change_pwd, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_change_pwd.
   */
  public static AtyChangePwdBinding bind(@NonNull View view) {
    // Same path as the inflate overloads, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view.
    return (AtyChangePwdBinding)bind(component, view, R.layout.aty_change_pwd);
  }
}
