/*
 * Looks up HintView's views when built and clears them on unbind. It keeps the target and the
 * cancel view, so that unbind can null the bound fields and remove the click listener it
 * installed.
 */
package com.prinelin.dialer.ui.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds HintView's title, body and container and routes the cancel button to cancel.
 */
public class HintView_ViewBinding implements Unbinder {
  private HintView target;

  private View viewCancel;

  public HintView_ViewBinding(HintView target) {
    // With one argument, the views are searched for inside the HintView itself.
    this(target, target);
  }

  public HintView_ViewBinding(final HintView target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if an id is missing or has the wrong type, so the layout
    // must contain title, body, container and cancel.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    HintView target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.container = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
