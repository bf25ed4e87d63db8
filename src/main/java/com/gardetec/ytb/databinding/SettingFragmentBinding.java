/*
 * Exposes eleven views of the setting_fragment layout as final fields, nine text views, one button
 * and one checkbox, and provides the static entry points that create a binding for that layout.
 * The inflate overloads inflate setting_fragment through ViewDataBinding, those without a
 * component using DataBindingUtil's default one, and bind wraps a view already inflated from it.
 * The subclass maps the views and passes them to the constructor.
 */
package com.gardetec.ytb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

/**
 * Handles for setting_fragment: the setting rows, their values, the push checkbox and the logout
 * button.
 */
public abstract class SettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAppTv;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final TextView clearCacheTv;

  @NonNull
  public final Button logout;

  @NonNull
  public final AppCompatCheckBox notifyCb;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final TextView nowVersionTv;

  @NonNull
  public final TextView personalInfoTv;

  @NonNull
  public final TextView privacyProtocolTv;

  @NonNull
  public final TextView userProtocolTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Parameters come in alphabetical order of the field names, not layout order; a subclass must
   * pass each view in the matching position, since most share the TextView type and a swap would
   * still compile.
   */
  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutAppTv, TextView cacheTv, TextView clearCacheTv, Button logout, AppCompatCheckBox
      notifyCb, TextView notifyTv, TextView nowVersionTv, TextView personalInfoTv, TextView
      privacyProtocolTv, TextView userProtocolTv, TextView versionTv) {
    // ViewDataBinding sizes its table of observed fields by the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppTv = aboutAppTv;
    this.cacheTv = cacheTv;
    this.clearCacheTv = clearCacheTv;
    this.logout = logout;
    this.notifyCb = notifyCb;
    this.notifyTv = notifyTv;
    this.nowVersionTv = nowVersionTv;
    this.personalInfoTv = personalInfoTv;
    this.privacyProtocolTv = privacyProtocolTv;
    this.userProtocolTv = userProtocolTv;
    this.versionTv = versionTv;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root to a container.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the setting_fragment layout id; the cast holds only for a view
    // inflated from that layout.
    return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
  }
}
