/*
 * Exposes the views of user_manage_fragment as final fields and provides static factories that
 * either inflate that layout or wrap a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper that looks up the binding class for R.layout.user_manage_fragment, builds
 * it, and lets its constructor fill the fields. Callers therefore read views from the binding
 * rather than searching the tree. The fields are assigned once, in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;

/**
 * Handles for user_manage_fragment: the three counts, the preview list and its links. The layout binds no variables.
 */
public abstract class UserManageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView allUserTv;

  @NonNull
  public final TextView checkEarningTv;

  @NonNull
  public final TextView inviteFriendsBtn;

  @NonNull
  public final TextView inviteSumTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView partnerNumberTv;

  @NonNull
  public final RecyclerView userManageRecycler;

  @NonNull
  public final TextView vipNumberTv;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, and the subclass
   * decides which located view goes to each one. _localFieldCount goes to ViewDataBinding, which
   * watches that many observable fields.
   */
  protected UserManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allUserTv, TextView checkEarningTv, TextView inviteFriendsBtn, TextView inviteSumTv, View line, TextView partnerNumberTv, RecyclerView userManageRecycler, TextView vipNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allUserTv = allUserTv;
    this.checkEarningTv = checkEarningTv;
    this.inviteFriendsBtn = inviteFriendsBtn;
    this.inviteSumTv = inviteSumTv;
    this.line = line;
    this.partnerNumberTv = partnerNumberTv;
    this.userManageRecycler = userManageRecycler;
    this.vipNumberTv = vipNumberTv;
  }

  @NonNull
  public static UserManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as a fragment's onCreateView needs.
    return ViewDataBinding.<UserManageFragmentBinding>inflateInternal(inflater, R.layout.user_manage_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserManageFragmentBinding>inflateInternal(inflater, R.layout.user_manage_fragment, null, false, component);
  }

  public static UserManageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserManageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed explicitly, so the lookup expects view to be the root of a
    // user_manage_fragment inflation, and the cast relies on that.
    return (UserManageFragmentBinding)bind(component, view, R.layout.user_manage_fragment);
  }
}
