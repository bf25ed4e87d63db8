/*
 * Gives typed handles to the views of vip_fragment, among them the list, two amount texts, two
 * payment rows of icon and label, and several action texts. It also offers static factories that
 * inflate the layout or attach to a view already inflated from it. Each factory reaches a
 * ViewDataBinding helper that picks the binding class for R.layout.vip_fragment and runs its
 * constructor, which fills these final fields once.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout;

/**
 * Handles for vip_fragment. The swipe layout is the root view. The layout binds no variables.
 */
public abstract class VipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountDayTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView openNewTv;

  @NonNull
  public final ImageView payByAliIv;

  @NonNull
  public final TextView payByAliTv;

  @NonNull
  public final ImageView payByWeChatIv;

  @NonNull
  public final TextView payByWeChatTv;

  /**
   * Typed as the app's BaseSwipeRefreshLayout, so the layout's root must be that class or a
   * subclass, or the cast in the subclass fails.
   */
  @NonNull
  public final BaseSwipeRefreshLayout swipe;

  @NonNull
  public final TextView toLoginTv;

  @NonNull
  public final TextView vipKnowTv;

  @NonNull
  public final RecyclerView vipRecycler;

  @NonNull
  public final TextView vipTipsText;

  /**
   * Receives views in alphabetical field order; the subclass maps each one from the slot it was
   * found in.
   */
  protected VipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountDayTv, TextView amountTv, TextView openNewTv, ImageView payByAliIv, TextView payByAliTv, ImageView payByWeChatIv, TextView payByWeChatTv, BaseSwipeRefreshLayout swipe, TextView toLoginTv, TextView vipKnowTv, RecyclerView vipRecycler, TextView vipTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDayTv = amountDayTv;
    this.amountTv = amountTv;
    this.openNewTv = openNewTv;
    this.payByAliIv = payByAliIv;
    this.payByAliTv = payByAliTv;
    this.payByWeChatIv = payByWeChatIv;
    this.payByWeChatTv = payByWeChatTv;
    this.swipe = swipe;
    this.toLoginTv = toLoginTv;
    this.vipKnowTv = vipKnowTv;
    this.vipRecycler = vipRecycler;
    this.vipTipsText = vipTipsText;
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. With attachToRoot true the tree is added to root; with false, root only
    // lends its layout parameters.
    return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters until something adds it to
    // a container.
    return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, null, false, component);
  }

  public static VipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a vip_fragment inflation, and the cast relies on the lookup
    // returning this layout's binding.
    return (VipFragmentBinding)bind(component, view, R.layout.vip_fragment);
  }
}
