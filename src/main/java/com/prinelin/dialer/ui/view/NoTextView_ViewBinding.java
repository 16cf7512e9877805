/*
 * Binds NoTextView's description TextView and loads its two strings from resources. unbind may run
 * only once and nulls only the view field, so the two strings stay set.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class NoTextView_ViewBinding implements Unbinder {
  private NoTextView target;

  public NoTextView_ViewBinding(NoTextView target) {
    this(target, target);
  }

  public NoTextView_ViewBinding(NoTextView target, View source) {
    this.target = target;

    target.noTextView = Utils.findRequiredViewAsType(source, R.id.no_text_description, "field 'noTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.noText = res.getString(R.string.no_text);
    target.openWebText = res.getString(R.string.no_text_open_web);
  }

  @Override
  public void unbind() {
    NoTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared; noText and openWebText keep their loaded values.
    target.noTextView = null;
  }
}
