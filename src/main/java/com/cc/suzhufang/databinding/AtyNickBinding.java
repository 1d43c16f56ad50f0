/*
 * Holds the aty_nick layout's nickname EditText, its clear ImageView and the binding object of its
 * included toolbar. Static inflate and bind entry points resolve these references through the
 * library using the aty_nick resource id. Unlike the two view fields, llToolbar is itself a
 * binding, so the toolbar's own views are reached through it. Overloads without a component fill
 * in the library default.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;
import com.belronor.common.databinding.LayoutCommonToolbarBinding;

/**
 * Binding for aty_nick: included toolbar, the nickname input and its clear button.
 */
public abstract class AtyNickBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LayoutCommonToolbarBinding llToolbar;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass will register.
   * llToolbar must already be a built binding, because it is stored as given.
   */
  protected AtyNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickName, ImageView ivClear, LayoutCommonToolbarBinding llToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.ivClear = ivClear;
    this.llToolbar = llToolbar;
  }

  @NonNull
  public static AtyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root is only used to create
    // LayoutParams for the top view.
    return ViewDataBinding.<AtyNickBinding>inflateInternal(inflater, R.layout.aty_nick, root, attachToRoot, component);
  }

  @NonNull
  public static AtyNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller attaches the returned root and the toolbar inside it comes along.
    return ViewDataBinding.<AtyNickBinding>inflateInternal(inflater, R.layout.aty_nick, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_nick.
   */
  public static AtyNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyNickBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyNickBinding)bind(component, view, R.layout.aty_nick);
  }
}
