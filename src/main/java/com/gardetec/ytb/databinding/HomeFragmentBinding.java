/*
 * Typed view references for the home_fragment layout together with one bindable MainViewModel
 * variable, plus factories that inflate that layout or bind to it. setViewModel is abstract; the
 * shown subclass stores the model in mViewModel, marks it dirty and schedules a rebind, after
 * which executeBindings copies the model's count LiveData into numberTv. getViewModel returns
 * whatever was last set, or null before the first call. Every factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.home_fragment.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout;
import com.gardetec.ytb.ui.main.MainViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bgViewAll;

  @NonNull
  public final TextView findAnswerUseYtb;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all the views it references.
   */
  @NonNull
  public final Group groupTips;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final RecyclerView hotSearchRecycler;

  @NonNull
  public final TextView hotSearchTv;

  @NonNull
  public final TextView imgSearchText;

  @NonNull
  public final ImageView joinImg;

  @NonNull
  public final AppCompatImageView numberImg;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final View searchLl;

  /**
   * The root of the layout; HomeFragmentBindingImpl takes it from bindings[0].
   */
  @NonNull
  public final BaseSwipeRefreshLayout swipe;

  @NonNull
  public final TextView textSearchText;

  @NonNull
  public final TextView voiceSearchText;

  @NonNull
  public final TextView ytbAlreadyAnswer;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount reserves observer slots, and HomeFragmentBindingImpl passes 1 for the count
   * LiveData. Arguments must keep this exact order, since many share the TextView type.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgViewAll, TextView findAnswerUseYtb, Group groupTips, TextView homeName,
      RecyclerView hotSearchRecycler, TextView hotSearchTv, TextView imgSearchText,
      ImageView joinImg, AppCompatImageView numberImg, TextView numberTv, View searchLl,
      BaseSwipeRefreshLayout swipe, TextView textSearchText, TextView voiceSearchText,
      TextView ytbAlreadyAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgViewAll = bgViewAll;
    this.findAnswerUseYtb = findAnswerUseYtb;
    this.groupTips = groupTips;
    this.homeName = homeName;
    this.hotSearchRecycler = hotSearchRecycler;
    this.hotSearchTv = hotSearchTv;
    this.imgSearchText = imgSearchText;
    this.joinImg = joinImg;
    this.numberImg = numberImg;
    this.numberTv = numberTv;
    this.searchLl = searchLl;
    this.swipe = swipe;
    this.textSearchText = textSearchText;
    this.voiceSearchText = voiceSearchText;
    this.ytbAlreadyAnswer = ytbAlreadyAnswer;
  }

  /**
   * A LifecycleOwner must also be set on the binding for later LiveData changes to reach the
   * views; without one only the value read at binding time is shown.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates home_fragment; with attachToParent true the root is added to
    // parent, otherwise parent only supplies layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // view should be the root of home_fragment, since the layout id chooses the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for R.layout.home_fragment extends this class.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
