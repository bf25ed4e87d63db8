/*
 * Gives typed access to the notification detail layout: a time text, a content text, a detail
 * image and a left-side image. inflate and bind route through ViewDataBinding with the
 * notify_detail_fragment id, and the constructor stores the views it is given.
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

import com.gardetec.ytb.R;

public abstract class NotifyDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView messageLeftIv;

  @NonNull
  public final TextView notifyDetailContent;

  @NonNull
  public final ImageView notifyDetailImg;

  @NonNull
  public final TextView notifyDetailTime;

  /**
   * The view arguments follow field-name order, not layout position. The subclass reorders its
   * slots to match, passing slot 3 first as messageLeftIv.
   */
  protected NotifyDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView messageLeftIv, TextView notifyDetailContent, ImageView notifyDetailImg,
      TextView notifyDetailTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLeftIv = messageLeftIv;
    this.notifyDetailContent = notifyDetailContent;
    this.notifyDetailImg = notifyDetailImg;
    this.notifyDetailTime = notifyDetailTime;
  }

  @NonNull
  public static NotifyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyDetailFragmentBinding>inflateInternal(inflater, R.layout.notify_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<NotifyDetailFragmentBinding>inflateInternal(inflater, R.layout.notify_detail_fragment, null, false, component);
  }

  public static NotifyDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must be the root of a notify_detail_fragment layout.
    return (NotifyDetailFragmentBinding)bind(component, view, R.layout.notify_detail_fragment);
  }
}
