/*
 * Gives typed access to the views of the binding_phone_fragment layout: phone and code labels and
 * inputs, a get-code text with an underline view, a heading and a confirm button. It also holds a
 * BindingPhoneViewModel variable that the concrete subclass reads to drive the get-code text.
 * Callers create an instance with inflate or bind, then supply the model through setViewModel.
 * That call makes the subclass schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;
import com.gardetec.ytb.ui.login.binding.BindingPhoneViewModel;

public abstract class BindingPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindingPhone;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final View getCodeLine;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final Button sureBtn;

  /**
   * Set by the subclass's setViewModel and read during executeBindings. It is null until a model
   * is supplied.
   */
  @Bindable
  protected BindingPhoneViewModel mViewModel;

  /**
   * Called from a subclass after it maps the view tree. Arguments are in field name order, so each
   * one is taken from its own slot. _localFieldCount is the number of observable slots the
   * subclass reserves.
   */
  protected BindingPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindingPhone, EditText codeEt, TextView codeTv, View getCodeLine, TextView getCodeTv,
      EditText phoneEt, TextView phoneTv, Button sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingPhone = bindingPhone;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.getCodeLine = getCodeLine;
    this.getCodeTv = getCodeTv;
    this.phoneEt = phoneEt;
    this.phoneTv = phoneTv;
    this.sureBtn = sureBtn;
  }

  /**
   * The subclass stores the model in mViewModel, marks it dirty and requests a rebind. Passing
   * null clears the get-code text and makes that view non-clickable at the next rebind.
   */
  public abstract void setViewModel(@Nullable BindingPhoneViewModel viewModel);

  @Nullable
  public BindingPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. If attachToParent is true the root joins parent;
   * otherwise parent may be null and only supplies layout params.
   */
  @NonNull
  public static BindingPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BindingPhoneFragmentBinding>inflateInternal(inflater, R.layout.binding_phone_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root and must still call setViewModel.
   */
  @NonNull
  public static BindingPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingPhoneFragmentBinding>inflateInternal(inflater, R.layout.binding_phone_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated binding_phone_fragment root instead of inflating a new one.
   */
  public static BindingPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindingPhoneFragmentBinding)bind(component, view, R.layout.binding_phone_fragment);
  }
}
