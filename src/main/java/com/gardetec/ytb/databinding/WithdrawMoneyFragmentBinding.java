/*
 * Exposes the views of withdraw_money_fragment as final fields, among them an editable amount
 * field, a checkbox, a clear icon, a background view and several action texts. It also offers
 * static factories that inflate the layout or wrap one of its inflated roots. Every factory goes
 * through a ViewDataBinding helper that creates the binding class for
 * R.layout.withdraw_money_fragment, and that class's constructor sets each field once.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

/**
 * Handles for withdraw_money_fragment: the bank row, the amount field, the agreement and the apply button. The layout binds no variables.
 */
public abstract class WithdrawMoneyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyForWithdrawTv;

  @NonNull
  public final TextView bankcardTv;

  @NonNull
  public final View bgViewTop;

  @NonNull
  public final TextView canWithdrawNumTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView clearIv;

  /**
   * Declared as an EditText, so callers read typed input from it with getText().
   */
  @NonNull
  public final EditText moneyNumberEt;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView withdrawMoneyAllTv;

  @NonNull
  public final TextView withdrawMoneyHistoryTv;

  /**
   * Parameters follow alphabetical field order, and the subclass picks the view for each.
   */
  protected WithdrawMoneyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyForWithdrawTv, TextView bankcardTv, View bgViewTop, TextView canWithdrawNumTv, CheckBox checkBox, ImageView clearIv, EditText moneyNumberEt, TextView protocolTv, TextView withdrawMoneyAllTv, TextView withdrawMoneyHistoryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyForWithdrawTv = applyForWithdrawTv;
    this.bankcardTv = bankcardTv;
    this.bgViewTop = bgViewTop;
    this.canWithdrawNumTv = canWithdrawNumTv;
    this.checkBox = checkBox;
    this.clearIv = clearIv;
    this.moneyNumberEt = moneyNumberEt;
    this.protocolTv = protocolTv;
    this.withdrawMoneyAllTv = withdrawMoneyAllTv;
    this.withdrawMoneyHistoryTv = withdrawMoneyHistoryTv;
  }

  @NonNull
  public static WithdrawMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated. With attachToRoot true the tree is added to root; with false, only root's layout
    // parameters are borrowed.
    return ViewDataBinding.<WithdrawMoneyFragmentBinding>inflateInternal(inflater, R.layout.withdraw_money_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, without container layout parameters.
    return ViewDataBinding.<WithdrawMoneyFragmentBinding>inflateInternal(inflater, R.layout.withdraw_money_fragment, null, false, component);
  }

  public static WithdrawMoneyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawMoneyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a withdraw_money_fragment inflation passes both the lookup and the cast.
    return (WithdrawMoneyFragmentBinding)bind(component, view, R.layout.withdraw_money_fragment);
  }
}
