/*
 * Holds typed references to the views of the earning_manage_fragment layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, and a subclass such as EarningManageFragmentBindingImpl fills the final view fields through
 * the protected constructor. No binding variable is declared, so callers work with the fields
 * directly to set text, adapters and listeners. The fields are set once at construction and never
 * reassigned.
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

public abstract class EarningManageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView allEarningNum;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bgViewBottom;

  @NonNull
  public final ImageView canGetEarningProblemImg;

  @NonNull
  public final TextView canGetEarningText;

  @NonNull
  public final TextView canGetEarningTv;

  @NonNull
  public final TextView earningDetailAllTv;

  @NonNull
  public final ImageView earningDetailProblemImg;

  @NonNull
  public final TextView earningDetailText;

  /**
   * The only list view in the layout; nothing in this class assigns an adapter or layout manager,
   * so the caller must do that before any rows appear.
   */
  @NonNull
  public final RecyclerView earningManageRecycler;

  @NonNull
  public final TextView earningText;

  @NonNull
  public final TextView getNowTv;

  @NonNull
  public final TextView inviteFriendsTv;

  @NonNull
  public final ImageView laterSettleNumProblemImg;

  @NonNull
  public final TextView laterSettleNumText;

  @NonNull
  public final TextView laterSettleNumTv;

  @NonNull
  public final TextView openVipNum;

  @NonNull
  public final TextView proportionText;

  @NonNull
  public final TextView userText;

  /**
   * _localFieldCount tells the base class how many observed fields to track, and
   * EarningManageFragmentBindingImpl passes 0. Each view argument is stored as given, so the
   * subclass must pass them in exactly this order: many share the TextView type, and a swapped
   * pair would compile but point fields at the wrong views.
   */
  protected EarningManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allEarningNum, TextView amountText, View bgView, View bgViewBottom,
      ImageView canGetEarningProblemImg, TextView canGetEarningText, TextView canGetEarningTv,
      TextView earningDetailAllTv, ImageView earningDetailProblemImg, TextView earningDetailText,
      RecyclerView earningManageRecycler, TextView earningText, TextView getNowTv,
      TextView inviteFriendsTv, ImageView laterSettleNumProblemImg, TextView laterSettleNumText,
      TextView laterSettleNumTv, TextView openVipNum, TextView proportionText, TextView userText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allEarningNum = allEarningNum;
    this.amountText = amountText;
    this.bgView = bgView;
    this.bgViewBottom = bgViewBottom;
    this.canGetEarningProblemImg = canGetEarningProblemImg;
    this.canGetEarningText = canGetEarningText;
    this.canGetEarningTv = canGetEarningTv;
    this.earningDetailAllTv = earningDetailAllTv;
    this.earningDetailProblemImg = earningDetailProblemImg;
    this.earningDetailText = earningDetailText;
    this.earningManageRecycler = earningManageRecycler;
    this.earningText = earningText;
    this.getNowTv = getNowTv;
    this.inviteFriendsTv = inviteFriendsTv;
    this.laterSettleNumProblemImg = laterSettleNumProblemImg;
    this.laterSettleNumText = laterSettleNumText;
    this.laterSettleNumTv = laterSettleNumTv;
    this.openVipNum = openVipNum;
    this.proportionText = proportionText;
    this.userText = userText;
  }

  /**
   * Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
   * none was set.
   */
  @NonNull
  public static EarningManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it in a binding; when attachToParent is true
    // the root is added to parent, otherwise parent only supplies layout params.
    return ViewDataBinding.<EarningManageFragmentBinding>inflateInternal(inflater, R.layout.earning_manage_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static EarningManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarningManageFragmentBinding>inflateInternal(inflater, R.layout.earning_manage_fragment, null, false, component);
  }

  /**
   * For a view that is already inflated; view should be the root of earning_manage_fragment,
   * because the layout id is what selects the binding class.
   */
  public static EarningManageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningManageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast, which holds only when the binding
    // found for this layout id extends this class.
    return (EarningManageFragmentBinding)bind(component, view, R.layout.earning_manage_fragment);
  }
}
