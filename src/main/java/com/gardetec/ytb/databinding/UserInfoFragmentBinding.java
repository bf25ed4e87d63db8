/*
 * Holds seven views of the user_info_fragment layout, including a constraint Group, and supplies
 * the static inflate and bind methods that yield a binding for that layout. Inflation and binding
 * both go through ViewDataBinding with R.layout.user_info_fragment; the overloads lacking a
 * component argument supply DataBindingUtil's default component.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

/**
 * Handles for user_info_fragment: the user name, the phone row, the password row and the logout
 * button.
 */
public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindingPhone;

  /**
   * Changing a constraint Group's visibility changes that of every view it references, so one call
   * shows or hides the whole set.
   */
  @NonNull
  public final Group groupHasPwd;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView modifyPwd;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Views arrive in alphabetical order of the field names; four are TextViews, so a subclass that
   * swaps two of them still compiles and binds the wrong view.
   */
  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindingPhone, Group groupHasPwd, Button logout, TextView modifyPwd, ImageView nextIv,
      TextView phoneTv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingPhone = bindingPhone;
    this.groupHasPwd = groupHasPwd;
    this.logout = logout;
    this.modifyPwd = modifyPwd;
    this.nextIv = nextIv;
    this.phoneTv = phoneTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is in no container until the caller adds
    // it.
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
  }

  public static UserInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from user_info_fragment, since the lookup is keyed
    // by that layout id.
    return (UserInfoFragmentBinding)bind(component, view, R.layout.user_info_fragment);
  }
}
