/*
 * Gives typed access to the list view of search_history_fragment and creates instances either by
 * inflating that layout or by wrapping a view already inflated from it. Each inflate overload
 * without a component argument forwards DataBindingUtil's default component to a deprecated
 * overload, which calls ViewDataBinding with the layout id.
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
 * Binding for R.layout.search_history_fragment: the history list.
 */
public abstract class SearchHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchHistoryRecycler;

  /**
   * The list view is set once here from the subclass's mapped views and cannot change afterwards.
   */
  protected SearchHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchHistoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHistoryRecycler = searchHistoryRecycler;
  }

  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchHistoryFragmentBinding>inflateInternal(inflater, R.layout.search_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached.
    return ViewDataBinding.<SearchHistoryFragmentBinding>inflateInternal(inflater, R.layout.search_history_fragment, null, false, component);
  }

  public static SearchHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from search_history_fragment, since the lookup is
    // keyed by that layout id.
    return (SearchHistoryFragmentBinding)bind(component, view, R.layout.search_history_fragment);
  }
}
