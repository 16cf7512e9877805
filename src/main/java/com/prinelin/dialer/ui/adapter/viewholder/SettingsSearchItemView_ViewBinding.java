/*
 * Looks up the icon, title and subtitle views by id, assigns them to a SettingsSearchItemView's
 * fields, and nulls those fields again on unbind.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class SettingsSearchItemView_ViewBinding implements Unbinder {
  private SettingsSearchItemView target;

  @UiThread
  public SettingsSearchItemView_ViewBinding(SettingsSearchItemView target) {
    // The target is its own view source, so the ids are searched within its own hierarchy.
    this(target, target);
  }

  @UiThread
  public SettingsSearchItemView_ViewBinding(SettingsSearchItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsSearchItemView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
  }
}
