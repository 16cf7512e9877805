/*
 * Binds TextsTabView's tab bar, content container and progress bar by id, failing if any is
 * missing or of the wrong type, and clears those three fields on unbind.
 */
package com.prinelin.dialer.ui.view.texts;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TextsTabView_ViewBinding implements Unbinder {
  private TextsTabView target;

  /**
   * The view serves as its own root for the id lookups.
   */
  public TextsTabView_ViewBinding(TextsTabView target) {
    this(target, target);
  }

  public TextsTabView_ViewBinding(TextsTabView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", FrameLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.custom_horizontal_progress, "field 'horizontalProgress'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    TextsTabView target = this.target;
    // A second unbind throws. The target is detached before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewContainer = null;
    target.horizontalProgress = null;
  }
}
