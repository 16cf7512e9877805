/*
 * Connects VoipView's annotated fields and click methods to views in an inflated layout, and can
 * undo that connection. The constructor looks up each id under source through Utils.findRequired*,
 * which throws with a message naming the field or method when an id is missing or has the wrong
 * type. It then attaches a DebouncingOnClickListener to each clickable view, and each listener
 * calls the matching VoipView method. Each clickable view is also kept in its own field, so unbind
 * can later detach its listener. unbind clears target first, so a second call throws, and then
 * nulls every bound field and removes every listener.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class VoipView_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the "already unbound" flag.
   */
  private VoipView target;

  /**
   * Each of these View fields holds one clickable view found in the constructor; they exist only
   * so unbind can remove its listener.
   */
  private View view7f0d04e6;

  private View view7f0d04f0;

  private View view7f0d04e9;

  private View view7f0d04ef;

  private View view7f0d02aa;

  private View view7f0d01d6;

  private View view7f0d04e8;

  public VoipView_ViewBinding(VoipView target) {
    // Uses target as both the owner of the fields and the root searched for ids, so the ids must
    // be inside VoipView's own hierarchy.
    this(target, target);
  }

  public VoipView_ViewBinding(final VoipView target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is stored in its own field.
    View view;
    // Typed lookups cast the found view to the given class; a mismatch throws instead of leaving a
    // wrongly typed field.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'statusText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    // Plain lookups return a View without a cast, since only visibility or enabled state is
    // changed on these.
    target.cancelCallContainer = Utils.findRequiredView(source, R.id.outgoing_call_container, "field 'cancelCallContainer'");
    target.inboundCallContainer = Utils.findRequiredView(source, R.id.inbound_call_container, "field 'inboundCallContainer'");
    target.ivMute = Utils.findRequiredViewAsType(source, R.id.iv_mute_icon, "field 'ivMute'", ImageView.class);
    target.keypad = Utils.findRequiredViewAsType(source, R.id.iv_keypad_icon, "field 'keypad'", ImageView.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.iv_speaker_icon, "field 'speaker'", ImageView.class);
    target.holdButton = Utils.findRequiredViewAsType(source, R.id.hold_button_icon, "field 'holdButton'", ImageView.class);
    target.keypadContainer = Utils.findRequiredViewAsType(source, R.id.keypad_container, "field 'keypadContainer'", ViewGroup.class);
    target.badCallQualityBanner = Utils.findRequiredView(source, R.id.bad_call_quality_banner, "field 'badCallQualityBanner'");
    target.suspectedSpam = Utils.findRequiredView(source, R.id.suspected_spam, "field 'suspectedSpam'");
    target.controlRowFirst = Utils.findRequiredView(source, R.id.ll_control_row, "field 'controlRowFirst'");
    target.controlRowSecond = Utils.findRequiredView(source, R.id.ll_control_row_second, "field 'controlRowSecond'");
    // The quoted text only names the method in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.wifi_call_decline, "method 'endCall'");
    view7f0d04e6 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on decline reaches endCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_call_mute, "method 'mute'");
    view7f0d04f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_call_dial, "method 'keypad'");
    view7f0d04e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypad();
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_call_speaker, "method 'speaker'");
    view7f0d04ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speaker();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reject_call, "method 'reject'");
    view7f0d02aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_call, "method 'answer'");
    view7f0d01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answer();
      }
    });
    // Hold is the only handler whose target method also redraws the screen through updateUI.
    view = Utils.findRequiredView(source, R.id.wifi_call_hold, "method 'holdCall'");
    view7f0d04e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.holdCall();
      }
    });
  }

  @Override
  public void unbind() {
    VoipView target = this.target;
    // A second unbind fails loudly instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, VoipView's bound fields are null, so updateUI and the click methods must not run
    // after unbind.
    target.statusText = null;
    target.timeText = null;
    target.cancelCallContainer = null;
    target.inboundCallContainer = null;
    target.ivMute = null;
    target.keypad = null;
    target.speaker = null;
    target.holdButton = null;
    target.keypadContainer = null;
    target.badCallQualityBanner = null;
    target.suspectedSpam = null;
    target.controlRowFirst = null;
    target.controlRowSecond = null;

    // Removing the listeners drops the anonymous classes' references to the target along with the
    // views.
    view7f0d04e6.setOnClickListener(null);
    view7f0d04e6 = null;
    view7f0d04f0.setOnClickListener(null);
    view7f0d04f0 = null;
    view7f0d04e9.setOnClickListener(null);
    view7f0d04e9 = null;
    view7f0d04ef.setOnClickListener(null);
    view7f0d04ef = null;
    view7f0d02aa.setOnClickListener(null);
    view7f0d02aa = null;
    view7f0d01d6.setOnClickListener(null);
    view7f0d01d6 = null;
    view7f0d04e8.setOnClickListener(null);
    view7f0d04e8 = null;
  }
}
