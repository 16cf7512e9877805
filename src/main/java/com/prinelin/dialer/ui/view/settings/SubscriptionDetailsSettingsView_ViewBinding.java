/*
 * Wires a SubscriptionDetailsSettingsView to its layout: it fills the plan text field and makes a
 * click on the cancel button call cancelSubscription. unbind undoes both and may run only once.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the plan label and the cancel button.
 */
public class SubscriptionDetailsSettingsView_ViewBinding implements Unbinder {
  private SubscriptionDetailsSettingsView target;

  private View view_cancelButton;

  /**
   * Looks the views up inside the target view itself.
   */
  public SubscriptionDetailsSettingsView_ViewBinding(SubscriptionDetailsSettingsView target) {
    this(target, target);
  }

  public SubscriptionDetailsSettingsView_ViewBinding(final SubscriptionDetailsSettingsView target, View source) {
    this.target = target;

    View view;
    target.subscriptionPlan = Utils.findRequiredViewAsType(source, R.id.tv_subscription_plan, "field 'subscriptionPlan'", TextView.class);
    // Throws when the layout has no cancel button. The click goes through a debouncing listener,
    // which ignores further clicks until the main thread's next message runs.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method");
    view_cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSubscription();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionDetailsSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionPlan = null;
    view_cancelButton.setOnClickListener(null);
    view_cancelButton = null;
  }
}
