/*
 * Finds the R.id.web_view child of the source view, which is the target itself by default, as a
 * WebView and stores it in ReferralView's webView; unbind clears that field.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class ReferralView_ViewBinding implements Unbinder {
  private ReferralView target;

  public ReferralView_ViewBinding(ReferralView target) {
    this(target, target);
  }

  public ReferralView_ViewBinding(ReferralView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ReferralView target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
