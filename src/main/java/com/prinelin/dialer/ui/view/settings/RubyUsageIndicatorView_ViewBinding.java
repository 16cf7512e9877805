/*
 * Assigns RubyUsageIndicatorView's six usage widgets by looking up required children of the source
 * view, which is the target itself by default. These are the allotted, used and overage minute
 * values, the as-of text, the progress bar and its container. unbind nulls all six.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class RubyUsageIndicatorView_ViewBinding implements Unbinder {
  private RubyUsageIndicatorView target;

  public RubyUsageIndicatorView_ViewBinding(RubyUsageIndicatorView target) {
    this(target, target);
  }

  public RubyUsageIndicatorView_ViewBinding(RubyUsageIndicatorView target, View source) {
    this.target = target;

    target.rubyAllottedMinTextValue = Utils.findRequiredViewAsType(source, R.id.rubyAllottedMinTextValue, "field 'rubyAllottedMinTextValue'", TextView.class);
    target.rubyAsOfText = Utils.findRequiredViewAsType(source, R.id.rubyAsOfText, "field 'rubyAsOfText'", TextView.class);
    // Unlike the other five, the progress bar is fetched as a plain View with no type check,
    // whereas the others are checked against TextView or LinearLayout.
    target.rubyProgressBar = Utils.findRequiredView(source, R.id.rubyProgressBar, "field 'rubyProgressBar'");
    target.rubyUsedMinTextValue = Utils.findRequiredViewAsType(source, R.id.rubyUsedMinTextValue, "field 'rubyUsedMinTextValue'", TextView.class);
    target.rubyOverageMinTextValue = Utils.findRequiredViewAsType(source, R.id.rubyOverageMinTextValue, "field 'rubyOverageMinTextValue'", TextView.class);
    target.rubyProgressContainer = Utils.findRequiredViewAsType(source, R.id.rubyProgressContainer, "field 'rubyProgressContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RubyUsageIndicatorView target = this.target;
    // Each binding can be unbound once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rubyAllottedMinTextValue = null;
    target.rubyAsOfText = null;
    target.rubyProgressBar = null;
    target.rubyUsedMinTextValue = null;
    target.rubyOverageMinTextValue = null;
    target.rubyProgressContainer = null;
  }
}
