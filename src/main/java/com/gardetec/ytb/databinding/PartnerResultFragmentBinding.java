/*
 * Exposes the two TextViews of partner_result_fragment, backHomeTv and inviteFriendsTv, and static
 * factories that inflate that layout or wrap an existing root view. Every factory ends in a
 * ViewDataBinding call keyed by R.layout.partner_result_fragment, so the object returned is
 * PartnerResultFragmentBindingImpl. The plain overloads use DataBindingUtil's default component;
 * the deprecated ones take one as Object.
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

/**
 * Handles for partner_result_fragment: the invite and back-home buttons. The layout binds no variables.
 */
public abstract class PartnerResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView backHomeTv;

  @NonNull
  public final TextView inviteFriendsTv;

  /**
   * Both views are TextViews, so the caller must pass back-home first and invite second.
   * PartnerResultFragmentBindingImpl passes slot 2, then slot 1.
   */
  protected PartnerResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backHomeTv, TextView inviteFriendsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeTv = backHomeTv;
    this.inviteFriendsTv = inviteFriendsTv;
  }

  @NonNull
  public static PartnerResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartnerResultFragmentBinding>inflateInternal(inflater, R.layout.partner_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PartnerResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartnerResultFragmentBinding>inflateInternal(inflater, R.layout.partner_result_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from partner_result_fragment instead of inflating a new one. The
   * mapper picks the concrete binding by the layout id.
   */
  public static PartnerResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartnerResultFragmentBinding)bind(component, view, R.layout.partner_result_fragment);
  }
}
