/*
 * Drives the contacts settings screen. ButterKnife binds the annotated fields and click methods
 * after inflation. The view then adds the business-contacts switch listener and two rows that push
 * a ContactsOrderScreen through Flow, one in display mode and one in sort mode. On attach it reads
 * the stored user details to set the switch, show or hide the options under it, and pick the
 * store-location text. The presenter can later replace that text and update the usage meter
 * through the two public methods.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIUserDetails;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.screen.settings.ContactsOrderScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsSettingsScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import flow.Flow;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

import java.util.List;

/**
 * Contacts settings: show business contacts (with their usage meter and default store location),
 * the display and sort order of names, and import phone contacts. Turning business contacts on
 * offers the import at once.
 */
public class ContactsSettingsView extends ToolbarView {
    /**
     * These fields are not private because the ButterKnife binding class assigns them; they are
     * null until bindButterKnife runs.
     */
    @BindView(R.id.enable_gh_contacts_switch) SwitchCompat enableGHContacts;
    @BindView(R.id.contacts_settings_sub_layout) ConstraintLayout enabledGHContactsView;
    @BindView(R.id.contact_settings_default_store_location_subtext) TextView defaultStoreLocationSubtext;
    @BindView(R.id.contacts_indicator) ContactUsageIndicatorView contactUsageIndicatorView;

    private final ContactsSettingsScreen.Presenter presenter;
    private final UserDataHelper userDataHelper;

    public ContactsSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
        userDataHelper = ((AppComponent) DaggerService.getDaggerComponent(context)).userDataHelper();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must come before the switch listener below, because enableGHContacts is only assigned by
        // this binding.
        ViewUtil.bindButterKnife(this);
        // A click has already toggled the switch, so isChecked is the new value. The value is
        // recorded, then saved, then the options under the switch are shown or hidden. The import
        // offer follows only when the switch was just turned on.
        enableGHContacts.setOnClickListener(v -> {
            boolean enabled = enableGHContacts.isChecked();
            presenter.onContactsToggleTrack(enabled);
            presenter.updateGHContactsEnabled(enabled);
            enabledGHContactsView.setVisibility(enabled ? VISIBLE : GONE);
            if (enabled) {
                presenter.checkImportContacts();
            }
        });
        // Both rows open the same order screen; only the mode passed in differs.
        findViewById(R.id.cl_contacts_display_order).setOnClickListener(v ->
                Flow.get(this).set(new ContactsOrderScreen(ContactsOrderScreen.OrderMode.DISPLAY)));
        findViewById(R.id.cl_contacts_sort_order).setOnClickListener(v ->
                Flow.get(this).set(new ContactsOrderScreen(ContactsOrderScreen.OrderMode.SORT)));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.setTitle(R.string.title_contacts);
        toolbar.showBackButton();
        APIUserDetails details = userDataHelper.getUserDetails();
        // Missing user details count as business contacts off, so the options below the switch
        // start hidden.
        boolean enabled = details != null && details.GHContactsEnabled;
        enableGHContacts.setChecked(enabled);
        enabledGHContactsView.setVisibility(enabled ? VISIBLE : GONE);
        // Missing details also fall back to the local store-location text.
        defaultStoreLocationSubtext.setText(details != null && details.GHContactsStoreAsDefault
                ? R.string.contacts_store_location_business : R.string.contacts_store_location_local);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @OnClick(R.id.cl_gh_contact_default_store_location)
    public void onContactDefaultStoreLocationClick() {
        presenter.contactsStoreLocationSelectScreen();
    }

    @OnClick(R.id.cl_import_contacts)
    public void onSyncContactsPickerClick() {
        presenter.onSyncContactsPickerClick();
    }

    /**
     * Lets the presenter replace the store-location text chosen on attach with any string.
     */
    public void setDefaultStoreLocationText(String text) {
        defaultStoreLocationSubtext.setText(text);
    }

    public void updateContactsIndicator(List<Contact> contacts) {
        // Hands the full contact list to the meter, which works out the usage from it.
        contactUsageIndicatorView.updateWithData(contacts);
    }
}
