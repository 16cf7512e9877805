/*
 * Binds BetaFeaturesView's unified-conversations switch and attaches two listeners to it: a
 * debounced click listener for presses and a checked-change listener that receives the new state.
 * unbind, allowed once, removes both and nulls the field.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.CompoundButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds the unified-conversations switch: its checked changes and its presses go to the view.
 */
public class BetaFeaturesView_ViewBinding implements Unbinder {
  private BetaFeaturesView target;

  private View view_unified_conversations_view_switch;

  public BetaFeaturesView_ViewBinding(BetaFeaturesView target) {
    this(target, target);
  }

  public BetaFeaturesView_ViewBinding(final BetaFeaturesView target, View source) {
    this.target = target;

    View view;
    target.unifiedConversationsViewSwitch = Utils.findRequiredViewAsType(source, R.id.unified_conversations_view_switch, "field 'unifiedConversationsViewSwitch'", SwitchCompat.class);
    // The same switch is looked up again to hold its listeners; both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.unified_conversations_view_switch, "method");
    view_unified_conversations_view_switch = view;
    // A tap toggles the switch before click listeners run, so a tap calls
    // onUnifiedConversationViewSwitchSwipe with the new state and then
    // onUnifiedConversationViewSwitchPress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnifiedConversationViewSwitchPress();
      }
    });
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state; this also fires when the state is set from code, which
        // never reaches the click handler.
        target.onUnifiedConversationViewSwitchSwipe(p1);
      }
    });
  }

  @Override
  public void unbind() {
    BetaFeaturesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedConversationsViewSwitch = null;
    // Both listeners are removed, the checked-change one through the same cast.
    view_unified_conversations_view_switch.setOnClickListener(null);
    ((CompoundButton) view_unified_conversations_view_switch).setOnCheckedChangeListener(null);
    view_unified_conversations_view_switch = null;
  }
}
