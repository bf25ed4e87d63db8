/*
 * Offers static factories that inflate vip_result_fragment or wrap one of its inflated roots, and
 * keeps the views found there as final fields. Each factory goes through ViewDataBinding, which
 * creates the binding class for R.layout.vip_result_fragment and lets its constructor set every
 * field once.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

/**
 * Handles for vip_result_fragment: the result icon, texts and three buttons. The layout binds no variables.
 */
public abstract class VipResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView vipResultBtn1;

  @NonNull
  public final TextView vipResultBtn2;

  @NonNull
  public final TextView vipResultBtn3;

  @NonNull
  public final TextView vipResultContentTv;

  @NonNull
  public final ImageView vipResultIconIv;

  @NonNull
  public final TextView vipResultTv;

  /**
   * Views arrive in alphabetical field order, so the three buttons come before the content text,
   * the icon and the title; the subclass chooses the slot for each.
   */
  protected VipResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vipResultBtn1, TextView vipResultBtn2, TextView vipResultBtn3, TextView vipResultContentTv, ImageView vipResultIconIv, TextView vipResultTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipResultBtn1 = vipResultBtn1;
    this.vipResultBtn2 = vipResultBtn2;
    this.vipResultBtn3 = vipResultBtn3;
    this.vipResultContentTv = vipResultContentTv;
    this.vipResultIconIv = vipResultIconIv;
    this.vipResultTv = vipResultTv;
  }

  @NonNull
  public static VipResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<VipResultFragmentBinding>inflateInternal(inflater, R.layout.vip_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VipResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters.
    return ViewDataBinding.<VipResultFragmentBinding>inflateInternal(inflater, R.layout.vip_result_fragment, null, false, component);
  }

  public static VipResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a vip_result_fragment inflation for both the lookup and the
    // cast to succeed.
    return (VipResultFragmentBinding)bind(component, view, R.layout.vip_result_fragment);
  }
}
