/*
 * Binds the contact add/edit layout to ContactAddEditView's fields with Butter Knife. The
 * constructor looks up eleven views by resource id under a given root and assigns them, and unbind
 * later nulls those same fields. The binding holds the target only until unbind, so unbinding can
 * happen once and a second call throws.
 */
package com.prinelin.dialer.ui.view.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.CustomTextFieldView;

@SuppressWarnings("all")
public final class ContactAddEditView_ViewBinding implements Unbinder {
  private ContactAddEditView target;

  public ContactAddEditView_ViewBinding(ContactAddEditView target) {
    // Uses the target itself as the search root, which fits a custom view whose children come from
    // its own inflated layout.
    this(target, target);
  }

  public ContactAddEditView_ViewBinding(ContactAddEditView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class, with
    // the quoted field name in the message. Binding stops at the first bad view instead of
    // assigning null, but fields assigned before it stay set.
    target.saveLocationContainerView = Utils.findRequiredViewAsType(source, R.id.create_contact_save_location_container, "field 'saveLocationContainerView'", LinearLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.create_contact_first_name, "field 'firstName'", CustomTextFieldView.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.create_contact_family_name, "field 'familyName'", CustomTextFieldView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.create_contact_organization, "field 'organization'", CustomTextFieldView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.create_contact_notes, "field 'notes'", CustomTextFieldView.class);
    target.phoneNumberContainerView = Utils.findRequiredViewAsType(source, R.id.create_contact_phone_number_container, "field 'phoneNumberContainerView'", LinearLayout.class);
    target.addPhoneNumberButton = Utils.findRequiredViewAsType(source, R.id.create_contact_add_new_phone_number, "field 'addPhoneNumberButton'", Button.class);
    target.emailsContainerView = Utils.findRequiredViewAsType(source, R.id.create_contact_emails_container, "field 'emailsContainerView'", LinearLayout.class);
    target.addEmailButton = Utils.findRequiredViewAsType(source, R.id.create_contact_add_new_email, "field 'addEmailButton'", Button.class);
    target.addressesContainerView = Utils.findRequiredViewAsType(source, R.id.create_contact_addresses_container, "field 'addressesContainerView'", LinearLayout.class);
    target.addAddressButton = Utils.findRequiredViewAsType(source, R.id.create_contact_add_new_address, "field 'addAddressButton'", Button.class);
  }

  @Override
  public void unbind() {
    ContactAddEditView target = this.target;
    // Reading and clearing target first makes a repeat unbind fail fast instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target no longer holds references to any of the bound views.
    target.saveLocationContainerView = null;
    target.firstName = null;
    target.familyName = null;
    target.organization = null;
    target.notes = null;
    target.phoneNumberContainerView = null;
    target.addPhoneNumberButton = null;
    target.emailsContainerView = null;
    target.addEmailButton = null;
    target.addressesContainerView = null;
    target.addAddressButton = null;
  }
}
