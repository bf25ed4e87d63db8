/*
 * Gives typed access to the order list layout: a RecyclerView and the BaseSwipeRefreshLayout that
 * holds it. inflate and bind route through ViewDataBinding with the my_order_fragment layout id,
 * so the library builds the concrete binding. The constructor stores the two views it is given.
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
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout;

public abstract class MyOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myOrderRecycler;

  @NonNull
  public final BaseSwipeRefreshLayout swipe;

  /**
   * In the subclass, swipe is the root view from slot 0, not a child found by id.
   */
  protected MyOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myOrderRecycler, BaseSwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myOrderRecycler = myOrderRecycler;
    this.swipe = swipe;
  }

  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<MyOrderFragmentBinding>inflateInternal(inflater, R.layout.my_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from one.
    return ViewDataBinding.<MyOrderFragmentBinding>inflateInternal(inflater, R.layout.my_order_fragment, null, false, component);
  }

  public static MyOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must be the root of a my_order_fragment layout.
    return (MyOrderFragmentBinding)bind(component, view, R.layout.my_order_fragment);
  }
}
