/*
 * Binds ContactDetailsView's layout with Butter Knife. The constructor resolves each view by id
 * and assigns the display fields. It also attaches click listeners to the call, message and share
 * buttons, and these forward to the target's handler methods. This binding keeps its own
 * references to the three clicked views, so unbind can detach their listeners after nulling the
 * target's fields. unbind runs once: target is cleared first, and a repeat call throws.
 */
package com.prinelin.dialer.ui.view.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

@SuppressWarnings("all")
public final class ContactDetailsView_ViewBinding implements Unbinder {
  private ContactDetailsView target;

  /**
   * Held so unbind can remove the click listener set in the constructor.
   */
  private View callContactButtonView;

  private View messageContactButtonView;

  /**
   * Share is bound only to a method, with no target field, so this is the binding's only handle on
   * that view.
   */
  private View shareContactButtonView;

  public ContactDetailsView_ViewBinding(ContactDetailsView target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners below capture it and call its handlers.
   */
  public ContactDetailsView_ViewBinding(final ContactDetailsView target, View source) {
    this.target = target;

    View view;
    target.contactDetailsActionButtonsContainer = Utils.findRequiredViewAsType(source, R.id.contact_details_action_buttons_container, "field 'contactDetailsActionButtonsContainer'", LinearLayout.class);
    target.contactDetailsName = Utils.findRequiredViewAsType(source, R.id.contact_details_name, "field 'contactDetailsName'", TextView.class);
    target.contactDetailsOrganisation = Utils.findRequiredViewAsType(source, R.id.contact_details_organisation, "field 'contactDetailsOrganisation'", TextView.class);
    target.contactProfilePicture = Utils.findRequiredViewAsType(source, R.id.contact_details_profile_picture, "field 'contactProfilePicture'", ImageView.class);
    target.phoneNumbersContainer = Utils.findRequiredViewAsType(source, R.id.contact_details_phone_numbers_container, "field 'phoneNumbersContainer'", LinearLayout.class);
    target.aboutSectionContainer = Utils.findRequiredViewAsType(source, R.id.contact_details_about_container, "field 'aboutSectionContainer'", LinearLayout.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.contact_details_call_contact, "field 'callContactButtonContainer' and method 'onCallContactPressed'");
    // castView checks that the same found view is a LinearLayout before storing it; the untyped
    // reference is the one that gets the listener.
    target.callContactButtonContainer = Utils.castView(view, R.id.contact_details_call_contact, "field 'callContactButtonContainer'", LinearLayout.class);
    callContactButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call onCallContactPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCallContactPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_details_message_contact, "field 'messageContactButtonContainer' and method 'onMessageContactPressed'");
    target.messageContactButtonContainer = Utils.castView(view, R.id.contact_details_message_contact, "field 'messageContactButtonContainer'", LinearLayout.class);
    messageContactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMessageContactPressed();
      }
    });
    // Only a listener is bound here; the target gets no field for the share button.
    view = Utils.findRequiredView(source, R.id.contact_details_share_contact, "method 'onShareContactPressed'");
    shareContactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareContactPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ContactDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactDetailsActionButtonsContainer = null;
    target.contactDetailsName = null;
    target.contactDetailsOrganisation = null;
    target.contactProfilePicture = null;
    target.phoneNumbersContainer = null;
    target.aboutSectionContainer = null;
    target.callContactButtonContainer = null;
    target.messageContactButtonContainer = null;

    // Each listener captured target, so clearing them stops these views from keeping the target
    // reachable after unbinding.
    callContactButtonView.setOnClickListener(null);
    callContactButtonView = null;
    messageContactButtonView.setOnClickListener(null);
    messageContactButtonView = null;
    shareContactButtonView.setOnClickListener(null);
    shareContactButtonView = null;
  }
}
