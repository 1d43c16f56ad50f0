/*
 * Abstract binding for aty_change_phone_new that holds non-null references to eight views, two
 * more fields than a single-phone form would need for the extra phone input. The inflate overloads
 * build a new tree from the layout through inflateInternal, with either DataBindingUtil's default
 * component or a given one. The bind overloads wrap a tree that is already inflated. A subclass
 * supplies the views through the protected constructor, in the order of its parameters.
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
 * Binding for aty_change_phone_new: back, the current phone, the new phone, captcha and SMS code
 * inputs with the code and submit buttons.
 */
public abstract class AtyChangePhoneNewBinding extends ViewDataBinding {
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
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount goes to the base class as the number of tracked observables. Each view is
   * stored as passed, so the argument order must match the parameter order.
   */
  protected AtyChangePhoneNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, EditText etUuid, ImageView ivBack, ImageView ivUuid,
      TextView tvGetCode, TextView tvPhone, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etUuid = etUuid;
    this.ivBack = ivBack;
    this.ivUuid = ivUuid;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static AtyChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<AtyChangePhoneNewBinding>inflateInternal(inflater, R.layout.aty_change_phone_new, root, attachToRoot, component);
  }

  @NonNull
  public static AtyChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<AtyChangePhoneNewBinding>inflateInternal(inflater, R.layout.aty_change_phone_new, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_change_phone_new.
   */
  public static AtyChangePhoneNewBinding bind(@NonNull View view) {
    // Same path as the inflate overloads, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyChangePhoneNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view.
    return (AtyChangePhoneNewBinding)bind(component, view, R.layout.aty_change_phone_new);
  }
}
