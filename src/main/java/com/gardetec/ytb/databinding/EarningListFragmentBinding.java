/*
 * Gives typed access to the views of the earning_list_fragment layout. These are a radio group
 * with four RadioButton choices (all, yesterday, week, month), a background view, four text views
 * and a RecyclerView. Callers obtain an instance through the static inflate or bind methods, which
 * pass the layout resource to the data binding library. The library creates the concrete subclass,
 * which maps the view tree and passes each view to the protected constructor. No bindable variable
 * is declared, so the class only holds view references.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;

public abstract class EarningListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView EarningListRecycler;

  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View bgView;

  @NonNull
  public final RadioGroup earningListRg;

  @NonNull
  public final TextView earningText;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final TextView proportionText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final RadioButton weekRb;

  @NonNull
  public final RadioButton yesterdayRb;

  /**
   * Called from a subclass once the tree is mapped. Arguments follow field name order, not layout
   * order, so each is taken from its own slot. _localFieldCount is the number of observable slots
   * tracked.
   */
  protected EarningListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView EarningListRecycler, RadioButton allRb, TextView amountText, View bgView,
      RadioGroup earningListRg, TextView earningText, RadioButton monthRb,
      TextView proportionText, TextView userText, RadioButton weekRb, RadioButton yesterdayRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EarningListRecycler = EarningListRecycler;
    this.allRb = allRb;
    this.amountText = amountText;
    this.bgView = bgView;
    this.earningListRg = earningListRg;
    this.earningText = earningText;
    this.monthRb = monthRb;
    this.proportionText = proportionText;
    this.userText = userText;
    this.weekRb = weekRb;
    this.yesterdayRb = yesterdayRb;
  }

  /**
   * Uses the default DataBindingComponent. If attachToParent is true the root is added to parent;
   * otherwise parent may be null and only supplies layout params.
   */
  @NonNull
  public static EarningListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Sends the layout id and the caller's component to the library, which inflates the layout and
   * returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static EarningListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<EarningListFragmentBinding>inflateInternal(inflater, R.layout.earning_list_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so attaching the root is left to the caller.
   */
  @NonNull
  public static EarningListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarningListFragmentBinding>inflateInternal(inflater, R.layout.earning_list_fragment, null, false, component);
  }

  /**
   * Wraps an existing earning_list_fragment root instead of inflating a new view tree.
   */
  public static EarningListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to the library bind call and casts the resulting binding to this
   * type.
   */
  @Deprecated
  public static EarningListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarningListFragmentBinding)bind(component, view, R.layout.earning_list_fragment);
  }
}
