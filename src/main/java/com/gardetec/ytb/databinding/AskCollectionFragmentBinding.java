/*
 * Gives typed access to the ask_collection_fragment layout, whose root is a BaseSwipeRefreshLayout
 * holding a RecyclerView. The binding is made either by inflating that layout or by binding an
 * existing root view. All factories go through ViewDataBinding with
 * R.layout.ask_collection_fragment, and the concrete object is AskCollectionFragmentBindingImpl,
 * which passes the mapped views to the constructor here.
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

/**
 * Binding for R.layout.ask_collection_fragment: the root is the swipe layout, holding the list.
 */
public abstract class AskCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView askCollectionRecycler;

  /**
   * The swipe field is the layout's root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final BaseSwipeRefreshLayout swipe;

  /**
   * Takes the list first and the swipe root second; AskCollectionFragmentBindingImpl passes slot
   * 1, then slot 0.
   */
  protected AskCollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView askCollectionRecycler, BaseSwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askCollectionRecycler = askCollectionRecycler;
    this.swipe = swipe;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, as in a fragment's
   * onCreateView; true also adds the inflated root to the parent.
   */
  @NonNull
  public static AskCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AskCollectionFragmentBinding>inflateInternal(inflater, R.layout.ask_collection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AskCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskCollectionFragmentBinding>inflateInternal(inflater, R.layout.ask_collection_fragment, null, false, component);
  }

  public static AskCollectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskCollectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskCollectionFragmentBinding)bind(component, view, R.layout.ask_collection_fragment);
  }
}
