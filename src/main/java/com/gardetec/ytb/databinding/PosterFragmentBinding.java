/*
 * Holds the banner view and the share text view of the poster_fragment layout and offers static
 * ways to get an instance: the inflate overloads inflate that layout, and bind attaches to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding with the layout id.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Handles for poster_fragment: the poster banner and the share button. The layout binds no variables.
 */
public abstract class PosterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final TextView posterShareTv;

  /**
   * The subclass passes in views it has already mapped; both fields are final and set once here.
   */
  protected PosterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView banner, TextView posterShareTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.posterShareTv = posterShareTv;
  }

  @NonNull
  public static PosterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosterFragmentBinding>inflateInternal(inflater, R.layout.poster_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PosterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<PosterFragmentBinding>inflateInternal(inflater, R.layout.poster_fragment, null, false, component);
  }

  public static PosterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from poster_fragment, because ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (PosterFragmentBinding)bind(component, view, R.layout.poster_fragment);
  }
}
