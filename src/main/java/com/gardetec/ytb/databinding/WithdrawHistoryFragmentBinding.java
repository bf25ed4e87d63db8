/*
 * Wraps withdraw_history_fragment, whose only named view is a RecyclerView held as a final field.
 * It offers static factories that inflate the layout or wrap one of its inflated roots. Each
 * factory ends in a ViewDataBinding helper that builds the binding class for
 * R.layout.withdraw_history_fragment.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;

/**
 * Handles for withdraw_history_fragment: the withdrawal list. The layout binds no variables.
 */
public abstract class WithdrawHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView withdrawHistoryRecycler;

  /**
   * The subclass passes the list from its slot, and _localFieldCount goes to ViewDataBinding.
   */
  protected WithdrawHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView withdrawHistoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawHistoryRecycler = withdrawHistoryRecycler;
  }

  @NonNull
  public static WithdrawHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, only layout parameters are
    // taken from root.
    return ViewDataBinding.<WithdrawHistoryFragmentBinding>inflateInternal(inflater, R.layout.withdraw_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree without a parent.
    return ViewDataBinding.<WithdrawHistoryFragmentBinding>inflateInternal(inflater, R.layout.withdraw_history_fragment, null, false, component);
  }

  public static WithdrawHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a withdraw_history_fragment inflation; other views fail the lookup or
    // the cast.
    return (WithdrawHistoryFragmentBinding)bind(component, view, R.layout.withdraw_history_fragment);
  }
}
