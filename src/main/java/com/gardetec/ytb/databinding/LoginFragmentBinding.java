/*
 * Typed references to the login_fragment views plus a bindable LoginViewModel variable, with
 * factories that inflate that layout or bind to it. setViewModel is left to a subclass, which is
 * expected to store the model in mViewModel, and getViewModel returns that field. Every inflate
 * and bind path passes R.layout.login_fragment to the ViewDataBinding helpers, so the layout id is
 * what ties a view tree to this type.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;
import com.gardetec.ytb.ui.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTv;

  /**
   * EditText fields give callers direct access to the typed account text, and pwdEt does the same
   * for the password text.
   */
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView agreeAndRead;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final View getCodeLine;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView privacyProtocolTv;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all the protocol views it
   * references.
   */
  @NonNull
  public final Group protocolGroup;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final AppCompatCheckBox pwdShowCb;

  @NonNull
  public final TextView pwdTv;

  @NonNull
  public final TextView ytbProtocolTv;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views are stored in argument order, so the subclass must match this order exactly; many
   * arguments share the TextView type and would compile even if swapped.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTv, EditText accountEt, TextView accountTv, TextView agreeAndRead,
      AppCompatCheckBox checkBox, View getCodeLine, TextView getCodeTv, Button login, TextView point,
      TextView privacyProtocolTv, Group protocolGroup, EditText pwdEt, AppCompatCheckBox pwdShowCb,
      TextView pwdTv, TextView ytbProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.accountEt = accountEt;
    this.accountTv = accountTv;
    this.agreeAndRead = agreeAndRead;
    this.checkBox = checkBox;
    this.getCodeLine = getCodeLine;
    this.getCodeTv = getCodeTv;
    this.login = login;
    this.point = point;
    this.privacyProtocolTv = privacyProtocolTv;
    this.protocolGroup = protocolGroup;
    this.pwdEt = pwdEt;
    this.pwdShowCb = pwdShowCb;
    this.pwdTv = pwdTv;
    this.ytbProtocolTv = ytbProtocolTv;
  }

  /**
   * The subclass decides how a new model is marked dirty and rebound.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates login_fragment; with attachToParent true the root is added to
    // parent, otherwise parent only supplies layout params.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for R.layout.login_fragment extends this class.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
