/*
 * Holds eight views of the ask_detail_fragment layout, two of them WordImgTextViews and one a
 * ConstraintLayout Group, plus a viewModel of type AskDetailViewModel. Factories inflate or bind
 * through ViewDataBinding keyed by R.layout.ask_detail_fragment, which yields
 * AskDetailFragmentBindingImpl. That subclass stores the viewModel but reads nothing from it.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;
import com.gardetec.ytb.ui.ask.detail.AskDetailViewModel;
import com.gardetec.ytb.weight.view.WordImgTextView;

/**
 * Binding for R.layout.ask_detail_fragment with one variable, viewModel, of type AskDetailViewModel.
 */
public abstract class AskDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WordImgTextView answerContentTv;

  /**
   * A Group applies its visibility to every view it references, so changing answerGroup shows or
   * hides those views together.
   */
  @NonNull
  public final Group answerGroup;

  @NonNull
  public final TextView answerTitleTv;

  @NonNull
  public final TextView askCollectionTv;

  @NonNull
  public final WordImgTextView askContentTv;

  @NonNull
  public final TextView askTitleTv;

  /**
   * Typed as a plain View, so without a cast only View methods apply, such as click listeners and
   * visibility.
   */
  @NonNull
  public final View searchLl;

  @NonNull
  public final TextView seeAnswerTv;

  /**
   * Null until setViewModel runs; setVariable with id 1 in AskDetailFragmentBindingImpl routes
   * here.
   */
  @Bindable
  protected AskDetailViewModel mViewModel;

  /**
   * Views arrive in the alphabetical order of their ids, not in slot order:
   * AskDetailFragmentBindingImpl passes slots 7, 8, 6, 3, 4, 2, 1, 5. Four parameters are
   * TextViews and two are WordImgTextViews, so swapping two of the same type would still compile.
   */
  protected AskDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordImgTextView answerContentTv, Group answerGroup, TextView answerTitleTv,
      TextView askCollectionTv, WordImgTextView askContentTv, TextView askTitleTv, View searchLl,
      TextView seeAnswerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContentTv = answerContentTv;
    this.answerGroup = answerGroup;
    this.answerTitleTv = answerTitleTv;
    this.askCollectionTv = askCollectionTv;
    this.askContentTv = askContentTv;
    this.askTitleTv = askTitleTv;
    this.searchLl = searchLl;
    this.seeAnswerTv = seeAnswerTv;
  }

  /**
   * AskDetailFragmentBindingImpl only stores the model in mViewModel, so setting it changes no
   * view and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable AskDetailViewModel viewModel);

  @Nullable
  public AskDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AskDetailFragmentBinding>inflateInternal(inflater, R.layout.ask_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskDetailFragmentBinding>inflateInternal(inflater, R.layout.ask_detail_fragment, null, false, component);
  }

  public static AskDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskDetailFragmentBinding)bind(component, view, R.layout.ask_detail_fragment);
  }
}
