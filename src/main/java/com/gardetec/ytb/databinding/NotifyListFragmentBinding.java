/*
 * Gives typed access to the notification list layout: three text views named for all, partner and
 * system, each paired with an unread tip view, plus a row container, a set-read text, an unread
 * count text and the list RecyclerView. inflate and bind route through ViewDataBinding with the
 * notify_list_fragment layout id, and the constructor stores the ten views it is given.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;

public abstract class NotifyListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView notifyAll;

  @NonNull
  public final LinearLayout notifyLl;

  @NonNull
  public final TextView notifyPartner;

  @NonNull
  public final RecyclerView notifyRecycler;

  @NonNull
  public final TextView notifySetRead;

  @NonNull
  public final TextView notifySystem;

  @NonNull
  public final View unreadAllTipsView;

  @NonNull
  public final TextView unreadNumTv;

  @NonNull
  public final View unreadPartnerTipsView;

  @NonNull
  public final View unreadSystemTipsView;

  /**
   * Ten views come in field-name order; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected NotifyListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notifyAll, LinearLayout notifyLl, TextView notifyPartner,
      RecyclerView notifyRecycler, TextView notifySetRead, TextView notifySystem,
      View unreadAllTipsView, TextView unreadNumTv, View unreadPartnerTipsView,
      View unreadSystemTipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyAll = notifyAll;
    this.notifyLl = notifyLl;
    this.notifyPartner = notifyPartner;
    this.notifyRecycler = notifyRecycler;
    this.notifySetRead = notifySetRead;
    this.notifySystem = notifySystem;
    this.unreadAllTipsView = unreadAllTipsView;
    this.unreadNumTv = unreadNumTv;
    this.unreadPartnerTipsView = unreadPartnerTipsView;
    this.unreadSystemTipsView = unreadSystemTipsView;
  }

  @NonNull
  public static NotifyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<NotifyListFragmentBinding>inflateInternal(inflater, R.layout.notify_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply.
    return ViewDataBinding.<NotifyListFragmentBinding>inflateInternal(inflater, R.layout.notify_list_fragment, null, false, component);
  }

  public static NotifyListFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must be the root of a notify_list_fragment layout for
    // the cast to hold.
    return (NotifyListFragmentBinding)bind(component, view, R.layout.notify_list_fragment);
  }
}
