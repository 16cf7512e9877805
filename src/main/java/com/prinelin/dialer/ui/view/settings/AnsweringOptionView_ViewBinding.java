/*
 * Binds AnsweringOptionView: the two checkmark images go into the target's fields, and the two
 * option rows get debounced click listeners that call connectCalls() and announceCalls(). The rows
 * are kept only in this binding, so unbind() can detach their listeners after nulling the target's
 * fields. A second unbind() throws because the target reference is already null.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class AnsweringOptionView_ViewBinding implements Unbinder {
  private AnsweringOptionView target;

  /**
   * The row views are stored only here, because the target has no field for them.
   */
  private View connectCallsRowView;

  private View announceCallsRowView;

  public AnsweringOptionView_ViewBinding(AnsweringOptionView target) {
    this(target, target);
  }

  public AnsweringOptionView_ViewBinding(final AnsweringOptionView target, View source) {
    this.target = target;

    target.ivAnnounceCallsCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_announce_calls_checkbox, "field 'ivAnnounceCallsCheckbox'", ImageView.class);
    target.ivConnectCallsCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_connect_calls_checkbox, "field 'ivConnectCallsCheckbox'", ImageView.class);
    View view;
    // Each row is bound only for clicks, and the lookup throws if rl_connect_calls is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_connect_calls, "method 'connectCalls'");
    connectCallsRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectCalls();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_announce_calls, "method 'announceCalls'");
    announceCallsRowView = view;
    // Debouncing keeps a quick double tap from calling announceCalls() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.announceCalls();
      }
    });
  }

  @Override
  public void unbind() {
    AnsweringOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.ivAnnounceCallsCheckbox = null;
    target.ivConnectCallsCheckbox = null;

    // Both row listeners are removed, so taps after unbinding no longer reach the view's methods.
    connectCallsRowView.setOnClickListener(null);
    connectCallsRowView = null;
    announceCallsRowView.setOnClickListener(null);
    announceCallsRowView = null;
  }
}
