/*
 * Offers static factories that inflate vip_result_login_fragment or wrap an existing root of it,
 * and holds four text views as final fields set once by the constructor. Every factory finishes in
 * a ViewDataBinding helper that builds the binding class registered for
 * R.layout.vip_result_login_fragment.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

/**
 * Handles for vip_result_login_fragment: the temporary account, its password and two actions. The layout binds no variables.
 */
public abstract class VipResultLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView bindingThisPhoneTv;

  @NonNull
  public final TextView pwdTv;

  @NonNull
  public final TextView seeAnswerByLoginTv;

  /**
   * Views come in alphabetical field order, and the subclass supplies each one from its slot.
   */
  protected VipResultLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTv, TextView bindingThisPhoneTv, TextView pwdTv, TextView seeAnswerByLoginTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTv = accountTv;
    this.bindingThisPhoneTv = bindingThisPhoneTv;
    this.pwdTv = pwdTv;
    this.seeAnswerByLoginTv = seeAnswerByLoginTv;
  }

  @NonNull
  public static VipResultLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipResultLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload. With attachToRoot true the tree is added to root; with false, only
    // root's layout parameters are borrowed.
    return ViewDataBinding.<VipResultLoginFragmentBinding>inflateInternal(inflater, R.layout.vip_result_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VipResultLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipResultLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, without container layout parameters.
    return ViewDataBinding.<VipResultLoginFragmentBinding>inflateInternal(inflater, R.layout.vip_result_login_fragment, null, false, component);
  }

  public static VipResultLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipResultLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for the root of a vip_result_login_fragment inflation; other views fail the
    // lookup or the cast.
    return (VipResultLoginFragmentBinding)bind(component, view, R.layout.vip_result_login_fragment);
  }
}
