/*
 * Holds twenty-four views of the personal_fragment layout and a viewModel of type MainViewModel.
 * The binding is made by inflating that layout or by wrapping an inflated root. The constructor
 * takes the views in alphabetical order of their ids and stores each in a final field; a concrete
 * subclass supplies them and implements setViewModel. Every factory ends in ViewDataBinding keyed
 * by R.layout.personal_fragment, and the mapper decides the concrete class.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;
import com.gardetec.ytb.ui.main.MainViewModel;

/**
 * Binding for R.layout.personal_fragment with one variable, viewModel, of type MainViewModel.
 */
public abstract class PersonalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView collectionHistoryTv;

  @NonNull
  public final ImageView contactsIv;

  @NonNull
  public final LinearLayout earningLl;

  @NonNull
  public final TextView earningManageTv;

  @NonNull
  public final TextView earningTv;

  @NonNull
  public final TextView expandPosterTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides that whole set of views at once.
   */
  @NonNull
  public final Group groupPartnerNumber;

  @NonNull
  public final ImageView inviteImg;

  @NonNull
  public final LinearLayout inviteNumberLl;

  @NonNull
  public final TextView inviteNumberTv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final TextView myOrderTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout partnerLl;

  @NonNull
  public final LinearLayout residualLl;

  @NonNull
  public final TextView residualTv;

  @NonNull
  public final TextView searchHistoryTv;

  @NonNull
  public final ImageView setIv;

  /**
   * Typed as a plain View, so without a cast only View methods apply, such as visibility.
   */
  @NonNull
  public final View unreadPartnerTipsView;

  @NonNull
  public final ImageView userInfoIv;

  @NonNull
  public final TextView userManageTv;

  @NonNull
  public final ImageView vipIconIv;

  @NonNull
  public final TextView vipTimeTv;

  /**
   * Null until a subclass stores a model through setViewModel; getViewModel just returns this
   * field.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Parameters come in the alphabetical order of the ids: eleven TextViews, seven ImageViews, four
   * LinearLayouts, one Group and one View. A subclass that swaps two of the same type still
   * compiles but ties fields to the wrong views.
   */
  protected PersonalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIv, TextView collectionHistoryTv, ImageView contactsIv,
      LinearLayout earningLl, TextView earningManageTv, TextView earningTv, TextView expandPosterTv,
      Group groupPartnerNumber, ImageView inviteImg, LinearLayout inviteNumberLl,
      TextView inviteNumberTv, ImageView messageIv, TextView myOrderTv, TextView nameTv,
      LinearLayout partnerLl, LinearLayout residualLl, TextView residualTv,
      TextView searchHistoryTv, ImageView setIv, View unreadPartnerTipsView, ImageView userInfoIv,
      TextView userManageTv, ImageView vipIconIv, TextView vipTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.collectionHistoryTv = collectionHistoryTv;
    this.contactsIv = contactsIv;
    this.earningLl = earningLl;
    this.earningManageTv = earningManageTv;
    this.earningTv = earningTv;
    this.expandPosterTv = expandPosterTv;
    this.groupPartnerNumber = groupPartnerNumber;
    this.inviteImg = inviteImg;
    this.inviteNumberLl = inviteNumberLl;
    this.inviteNumberTv = inviteNumberTv;
    this.messageIv = messageIv;
    this.myOrderTv = myOrderTv;
    this.nameTv = nameTv;
    this.partnerLl = partnerLl;
    this.residualLl = residualLl;
    this.residualTv = residualTv;
    this.searchHistoryTv = searchHistoryTv;
    this.setIv = setIv;
    this.unreadPartnerTipsView = unreadPartnerTipsView;
    this.userInfoIv = userInfoIv;
    this.userManageTv = userManageTv;
    this.vipIconIv = vipIconIv;
    this.vipTimeTv = vipTimeTv;
  }

  /**
   * Declared abstract, so each subclass decides what setting the model does, such as whether it
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must set the root's layout params.
    return ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, null, false, component);
  }

  public static PersonalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root view of personal_fragment without inflating new views. The cast
    // assumes the mapper returns a PersonalFragmentBinding for that layout id.
    return (PersonalFragmentBinding)bind(component, view, R.layout.personal_fragment);
  }
}
