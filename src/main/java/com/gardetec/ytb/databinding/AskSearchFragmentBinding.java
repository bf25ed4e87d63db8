/*
 * Gives typed access to the views of the ask_search_fragment layout: a search field with back,
 * search and clear icons, a help text, a find-teacher row and a result list. Callers get an
 * instance from the static inflate or bind methods, which pass the layout resource to the data
 * binding library. The library builds the concrete subclass, which finds each view and passes it
 * into the protected constructor. The layout declares no bindable variable, so an instance only
 * holds view references.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;

public abstract class AskSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView askSearchRecycler;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final LinearLayout findTeacherLl;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  /**
   * Called from a subclass after the view tree has been mapped. _localFieldCount is the number of
   * observable slots the subclass tracks. Each view argument is kept as given in its public final
   * field.
   */
  protected AskSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView askSearchRecycler, ImageView backIv, ImageView clearIv,
      LinearLayout findTeacherLl, TextView helpTv, EditText searchEt, ImageView searchIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askSearchRecycler = askSearchRecycler;
    this.backIv = backIv;
    this.clearIv = clearIv;
    this.findTeacherLl = findTeacherLl;
    this.helpTv = helpTv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
  }

  /**
   * Uses the default DataBindingComponent. With attachToParent true the inflated root is added to
   * parent; otherwise parent only supplies layout params, and it may be null.
   */
  @NonNull
  public static AskSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the caller's component to the library, which inflates the layout and
   * returns the matching binding instance.
   */
  @NonNull
  @Deprecated
  public static AskSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AskSearchFragmentBinding>inflateInternal(inflater, R.layout.ask_search_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static AskSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskSearchFragmentBinding>inflateInternal(inflater, R.layout.ask_search_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; view should be the root
   * of an ask_search_fragment layout.
   */
  public static AskSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskSearchFragmentBinding)bind(component, view, R.layout.ask_search_fragment);
  }
}
