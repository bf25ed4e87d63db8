/*
 * Holds typed references to the password-change layout's views: three password fields, each with a
 * label and a show checkbox, plus a title text and a submit button. Callers get an instance
 * through inflate or bind. Both route through ViewDataBinding with the modify_pwd_fragment layout
 * id, so the library builds the layout-specific subclass. The constructor only stores each view it
 * is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

/**
 * Abstract so the layout-specific subclass supplies the binding logic, while callers depend only
 * on these public view fields.
 */
public abstract class ModifyPwdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox PwdShowCb;

  @NonNull
  public final TextView PwdTv;

  @NonNull
  public final Button modifyBtn;

  @NonNull
  public final TextView modifyPwdText;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final AppCompatCheckBox newPwdShowCb;

  @NonNull
  public final TextView newPwdTv;

  @NonNull
  public final EditText oldPwdEt;

  @NonNull
  public final AppCompatCheckBox oldPwdShowCb;

  @NonNull
  public final TextView oldPwdTv;

  @NonNull
  public final EditText pwdEt;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive in the order the subclass reads them from its bindings array.
   */
  protected ModifyPwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox PwdShowCb, TextView PwdTv, Button modifyBtn, TextView modifyPwdText,
      EditText newPwdEt, AppCompatCheckBox newPwdShowCb, TextView newPwdTv, EditText oldPwdEt,
      AppCompatCheckBox oldPwdShowCb, TextView oldPwdTv, EditText pwdEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PwdShowCb = PwdShowCb;
    this.PwdTv = PwdTv;
    this.modifyBtn = modifyBtn;
    this.modifyPwdText = modifyPwdText;
    this.newPwdEt = newPwdEt;
    this.newPwdShowCb = newPwdShowCb;
    this.newPwdTv = newPwdTv;
    this.oldPwdEt = oldPwdEt;
    this.oldPwdShowCb = oldPwdShowCb;
    this.oldPwdTv = oldPwdTv;
    this.pwdEt = pwdEt;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ModifyPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning: the new view is added to root only when it is
    // true.
    return ViewDataBinding.<ModifyPwdFragmentBinding>inflateInternal(inflater, R.layout.modify_pwd_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ModifyPwdFragmentBinding>inflateInternal(inflater, R.layout.modify_pwd_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ModifyPwdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPwdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must be the root of a modify_pwd_fragment layout for the
    // cast to hold.
    return (ModifyPwdFragmentBinding)bind(component, view, R.layout.modify_pwd_fragment);
  }
}
