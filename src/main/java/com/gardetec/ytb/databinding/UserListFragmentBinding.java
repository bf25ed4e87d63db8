/*
 * Keeps typed references to six views of the user_list_fragment layout and offers the static
 * methods that produce a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding by its layout id, those without a component passing DataBindingUtil's default
 * one; bind wraps a view already inflated from the layout. The subclass supplies the mapped views
 * through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;

/**
 * Handles for user_list_fragment: the status and register-time headers and the user list. The layout binds no variables.
 */
public abstract class UserListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView registerTimeIv;

  @NonNull
  public final LinearLayout registerTimeLl;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView userListRecycler;

  /**
   * Parameters follow alphabetical field order, so the two ImageViews and the two LinearLayouts,
   * each pair sharing a type, must be passed in exactly this sequence or the wrong view is bound
   * without any error.
   */
  protected UserListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView registerTimeIv, LinearLayout registerTimeLl, ImageView statusIv, LinearLayout statusLl, TextView statusText, RecyclerView userListRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerTimeIv = registerTimeIv;
    this.registerTimeLl = registerTimeLl;
    this.statusIv = statusIv;
    this.statusLl = statusLl;
    this.statusText = statusText;
    this.userListRecycler = userListRecycler;
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only if attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserListFragmentBinding>inflateInternal(inflater, R.layout.user_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so no container supplies the root's layout params.
    return ViewDataBinding.<UserListFragmentBinding>inflateInternal(inflater, R.layout.user_list_fragment, null, false, component);
  }

  public static UserListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id; the cast holds only for a view inflated from
    // user_list_fragment.
    return (UserListFragmentBinding)bind(component, view, R.layout.user_list_fragment);
  }
}
