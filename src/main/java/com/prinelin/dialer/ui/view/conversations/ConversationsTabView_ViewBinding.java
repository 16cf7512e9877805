/*
 * Binds the six view fields of ConversationsTabView by id from a source view and clears them on
 * unbind. A missing id or a wrong widget type fails at construction with an exception naming the
 * field.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.ToolbarView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ConversationsTabView_ViewBinding implements Unbinder {
  private ConversationsTabView target;

  public ConversationsTabView_ViewBinding(ConversationsTabView target) {
    // Uses the tab view itself as the source for the lookups.
    this(target, target);
  }

  public ConversationsTabView_ViewBinding(ConversationsTabView target, View source) {
    this.target = target;

    // Each lookup also casts to the given class, so the layout must use these widget types for
    // these ids.
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", FrameLayout.class);
    target.horizontalProgress = Utils.findRequiredViewAsType(source, R.id.custom_horizontal_progress, "field 'horizontalProgress'", MaterialProgressBar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", ToolbarView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    target.sectionBack = Utils.findRequiredViewAsType(source, R.id.section_back, "field 'sectionBack'", ImageView.class);
    target.buttonArchived = Utils.findRequiredViewAsType(source, R.id.button_archived, "field 'buttonArchived'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationsTabView target = this.target;
    // The null check makes a second unbind throw, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the six bound fields.
    target.viewContainer = null;
    target.horizontalProgress = null;
    target.toolbarContainer = null;
    target.sectionTitle = null;
    target.sectionBack = null;
    target.buttonArchived = null;
  }
}
