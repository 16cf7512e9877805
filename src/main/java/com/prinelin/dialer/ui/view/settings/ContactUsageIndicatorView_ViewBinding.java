/*
 * Connects a contacts usage indicator to its child views: the constructor finds the required
 * progress bar and label in the source view and stores them in the target's fields, and unbind
 * clears those fields.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the contacts usage bar and its label.
 */
public class ContactUsageIndicatorView_ViewBinding implements Unbinder {
  private ContactUsageIndicatorView target;


  public ContactUsageIndicatorView_ViewBinding(ContactUsageIndicatorView target) {
    // Uses the target itself as the view searched for the two ids.
    this(target, target);
  }

  public ContactUsageIndicatorView_ViewBinding(final ContactUsageIndicatorView target, View source) {
    this.target = target;

    target.contactsProgressBar = Utils.findRequiredViewAsType(source, R.id.contactsProgressBar, "field 'contactsProgressBar'", View.class);
    target.settingsContactsUsed = Utils.findRequiredViewAsType(source, R.id.settingsContactsUsed, "field 'settingsContactsUsed'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsageIndicatorView target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsProgressBar = null;
    target.settingsContactsUsed = null;
  }
}
