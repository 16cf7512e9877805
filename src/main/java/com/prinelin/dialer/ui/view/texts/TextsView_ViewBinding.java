/*
 * Binds TextsView's fields to the views with matching ids under a source view and routes clicks on
 * the modify contact, block and unblock views to the view's handler methods through debouncing
 * listeners. Each lookup is required, so a missing view or one of the wrong type fails with an
 * exception naming the field or method. unbind reverses this once, nulling the fields and
 * detaching the three listeners, and throws if called again.
 */
package com.prinelin.dialer.ui.view.texts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.EditView;

public class TextsView_ViewBinding implements Unbinder {
  private TextsView target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0a0099;

  private View view7f0a04e9;

  private View view7f0a02d3;

  /**
   * With one argument the target itself is the root searched for views.
   */
  public TextsView_ViewBinding(TextsView target) {
    this(target, target);
  }

  public TextsView_ViewBinding(final TextsView target, View source) {
    this.target = target;

    View view;
    target.textsView = Utils.findRequiredViewAsType(source, R.id.texts_list, "field 'textsView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.text_empty_view_container, "field 'emptyView'");
    target.emptyTextTitle = Utils.findRequiredViewAsType(source, R.id.title_no_text, "field 'emptyTextTitle'", TextView.class);
    target.emptyTextBody = Utils.findRequiredViewAsType(source, R.id.message_no_text, "field 'emptyTextBody'", TextView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    // modify_contact is both a bound field and a click target, so the same view is cast to
    // TextView and also given a listener.
    view = Utils.findRequiredView(source, R.id.modify_contact, "field 'modifyContact' and method 'onModifyClick'");
    target.modifyContact = Utils.castView(view, R.id.modify_contact, "field 'modifyContact'", TextView.class);
    view7f0a02d3 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.block_phone_number, "method 'onBlockNumberClick'");
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unblock_phone_number, "method 'onUnBlockNumberClick'");
    view7f0a04e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnBlockNumberClick();
      }
    });
  }

  @Override
  public void unbind() {
    TextsView target = this.target;
    // Clearing target first makes a second unbind throw rather than touch fields already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textsView = null;
    target.swipeLayout = null;
    target.emptyView = null;
    target.emptyTextTitle = null;
    target.emptyTextBody = null;
    target.editView = null;
    target.modifyContact = null;

    // Listeners are removed so these views no longer call back into the old TextsView.
    view7f0a02d3.setOnClickListener(null);
    view7f0a02d3 = null;
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
  }
}
