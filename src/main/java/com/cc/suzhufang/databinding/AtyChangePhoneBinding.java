/*
 * Abstract binding for aty_change_phone that holds non-null references to seven views and offers
 * the ways to get one. The inflate overloads build a new tree from the layout, passing either
 * DataBindingUtil's default component or a given one to inflateInternal. The bind overloads wrap a
 * tree that is already inflated. A subclass supplies the views through the protected constructor,
 * in the order of its parameters.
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
 * Binding for aty_change_phone: back, the current phone, captcha and SMS code inputs with the code
 * and submit buttons.
 */
public abstract class AtyChangePhoneBinding extends ViewDataBinding {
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
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount tells the base class how many observables the subclass tracks. The views are
   * stored as given, so the caller must pass them in parameter order.
   */
  protected AtyChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etUuid, ImageView ivBack, ImageView ivUuid, TextView tvGetCode,
      TextView tvPhone, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etUuid = etUuid;
    this.ivBack = ivBack;
    this.ivUuid = ivUuid;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static AtyChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<AtyChangePhoneBinding>inflateInternal(inflater, R.layout.aty_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static AtyChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means the root view gets no layout params from a container.
    return ViewDataBinding.<AtyChangePhoneBinding>inflateInternal(inflater, R.layout.aty_change_phone, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_change_phone.
   */
  public static AtyChangePhoneBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view.
    return (AtyChangePhoneBinding)bind(component, view, R.layout.aty_change_phone);
  }
}
