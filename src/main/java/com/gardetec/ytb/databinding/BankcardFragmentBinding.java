/*
 * Gives typed access to the views of the bankcard_fragment layout: a heading, a detail prompt,
 * three labelled inputs for holder name, card number and bank name, four plain View fields and a
 * confirm button. Callers obtain an instance through the static inflate or bind methods, which
 * pass the layout resource to the data binding library. The library creates the concrete subclass,
 * which maps the view tree and passes the views to the protected constructor. No bindable variable
 * is declared, so the class is only a holder of view references.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public abstract class BankcardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText bankNameEt;

  @NonNull
  public final EditText bankcardForPeopleNameEt;

  @NonNull
  public final TextView bankcardForPeopleNameText;

  @NonNull
  public final TextView bankcardName;

  @NonNull
  public final TextView bankcardNameText;

  @NonNull
  public final TextView bankcardNumberText;

  @NonNull
  public final EditText cardNumberEt;

  @NonNull
  public final TextView inputBankcardDetailText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final Button sureBtn;

  /**
   * Called from a subclass once views are found. Arguments follow field name order, not layout
   * order, so the subclass picks each from its own slot. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected BankcardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bankNameEt, EditText bankcardForPeopleNameEt, TextView bankcardForPeopleNameText,
      TextView bankcardName, TextView bankcardNameText, TextView bankcardNumberText,
      EditText cardNumberEt, TextView inputBankcardDetailText, View line1, View line2, View line3,
      View line4, Button sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankNameEt = bankNameEt;
    this.bankcardForPeopleNameEt = bankcardForPeopleNameEt;
    this.bankcardForPeopleNameText = bankcardForPeopleNameText;
    this.bankcardName = bankcardName;
    this.bankcardNameText = bankcardNameText;
    this.bankcardNumberText = bankcardNumberText;
    this.cardNumberEt = cardNumberEt;
    this.inputBankcardDetailText = inputBankcardDetailText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.sureBtn = sureBtn;
  }

  /**
   * Uses the default DataBindingComponent. When attachToParent is true the root is added to
   * parent; otherwise parent only supplies layout params and may be null.
   */
  @NonNull
  public static BankcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id with the caller's component to the library, which inflates the layout and
   * returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static BankcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BankcardFragmentBinding>inflateInternal(inflater, R.layout.bankcard_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static BankcardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankcardFragmentBinding>inflateInternal(inflater, R.layout.bankcard_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. view should be the root of a bankcard_fragment
   * layout.
   */
  public static BankcardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to the library bind call and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static BankcardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankcardFragmentBinding)bind(component, view, R.layout.bankcard_fragment);
  }
}
