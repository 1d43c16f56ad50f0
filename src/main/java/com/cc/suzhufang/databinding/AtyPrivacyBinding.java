/*
 * Exposes the back ImageView, the name TextView and the WebView of the aty_privacy layout as
 * public final fields. Callers obtain an instance through the static inflate overloads, which
 * build the tree from the aty_privacy resource, or through bind, which wraps a tree already
 * inflated from it. Component-free overloads delegate with the library's default component.
 */
package com.cc.suzhufang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cc.suzhufang.R;

/**
 * Binding for aty_privacy: back, the document name and the web view showing the document.
 */
public abstract class AtyPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WebView webview;

  /**
   * Views are stored exactly as passed, so the WebView a caller loads pages into is the one the
   * subclass found in the tree.
   */
  protected AtyPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvName, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.webview = webview;
  }

  @NonNull
  public static AtyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only provides
    // LayoutParams, and a null root provides none.
    return ViewDataBinding.<AtyPrivacyBinding>inflateInternal(inflater, R.layout.aty_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static AtyPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<AtyPrivacyBinding>inflateInternal(inflater, R.layout.aty_privacy, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from aty_privacy.
   */
  public static AtyPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyPrivacyBinding)bind(component, view, R.layout.aty_privacy);
  }
}
