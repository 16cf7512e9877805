/*
 * Looks up the five required child views of a ConversationsView by id and stores them in its
 * package-visible fields, then clears them again on unbind. The one-argument constructor searches
 * the view's own hierarchy. A missing id or a view of the wrong type throws at bind time, not at
 * first use.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ConversationsView_ViewBinding implements Unbinder {
  private ConversationsView target;

  public ConversationsView_ViewBinding(ConversationsView target) {
    this(target, target);
  }

  public ConversationsView_ViewBinding(ConversationsView target, View source) {
    this.target = target;

    target.textsView = Utils.findRequiredViewAsType(source, R.id.texts_list, "field 'textsView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.text_empty_view_container, "field 'emptyView'");
    target.emptyTextTitle = Utils.findRequiredViewAsType(source, R.id.title_no_text, "field 'emptyTextTitle'", TextView.class);
    target.emptyTextBody = Utils.findRequiredViewAsType(source, R.id.message_no_text, "field 'emptyTextBody'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationsView target = this.target;
    // Unbinding works only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textsView = null;
    target.swipeLayout = null;
    target.emptyView = null;
    target.emptyTextTitle = null;
    target.emptyTextBody = null;
  }
}
