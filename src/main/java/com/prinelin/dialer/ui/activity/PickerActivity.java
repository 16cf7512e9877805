/*
 * Builds its own Dagger activity component from the application's component and injects itself. It
 * then binds the picker layout, asks for READ_CONTACTS, and either lists the device contacts or
 * shows the permission panel. A SelectionManager tracks the picked contacts, and its LiveData
 * enables the add button and swaps select-all with deselect-all. Adding reads the picked contacts
 * by key, gives each a random UUID and sends them through ContactSyncAction: success records a
 * tracking event and ends the picker, while failure shows a toast and keeps it open. The back
 * arrow, the back press and a successful upload all end through finishPicker.
 */
package com.prinelin.dialer.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.ContactPickerViewBinding;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.DaggerActivityComponent;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.contacts.ContactPickerDataProvider;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.adapter.ContactPickerAdapter;
import com.prinelin.dialer.util.selection.SelectionManager;
import com.prinelin.dialer.util.selection.SelectionManagerFactory;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.techery.janet.ActionPipe;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Imports device contacts into the business contacts: lists the phone's contacts that have a
 * number, lets the user pick some (or all) and uploads them. Opened from the settings and from the
 * onboarding's business-contacts step; in onboarding it hands the way it ended (contacts added, or
 * back) to BaseActivity, which moves the setup on.
 */
public class PickerActivity extends AppCompatActivity {

    /**
     * This is the extra key under which the end reason goes back to BaseActivity.
     */
    public static final String PICKER_ACTIVITY_INTENT_KEY_ONBOARDING = "picker_activity_intent_key_onboarding";
    /**
     * The end suffixes are appended to PickerActivity.class.toString(), giving e.g. "class
     * com.prinelin.dialer.ui.activity.PickerActivity_end_by_addcontacts".
     */
    public static final String PICKER_ACTIVITY_END_BY_ADDCONTACTS = "_end_by_addcontacts";
    public static final String PICKER_ACTIVITY_END_BY_BACKARROW = "_end_by_backarrow";
    /** Who opened the picker; "Settings" from the settings screens, anything else is onboarding. */
    public static final String PICKER_ACTIVITY_SOURCE = "picker_activity_source";
    /**
     * This is compared with equals against the extra, so a missing (null) source counts as
     * onboarding.
     */
    private static final String SOURCE_SETTINGS = "Settings";

    @Inject
    ActionPipe<ContactSyncAction> contactSyncActionActionPipe;
    @Inject
    ActionPipe<GetContactsFromTimeAction> getContactsFromTimeActionActionPipe;
    @Inject
    Context context;
    @Inject
    Application application;
    @Inject
    PubNubMAPIHelper pubNubMAPIHelper;
    @Inject
    TrackEventDataCase trackEventData;
    @Inject
    TrackEventCase trackEvent;
    @Inject
    RxPermissions rxPermissions;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ContactPickerViewBinding binding;
    private ContactPickerDataProvider dataProvider;
    private SelectionManager selectionManager;
    private ContactPickerAdapter adapter;

    public static Intent createStartIntent(Context context, String source) {
        return new Intent(context, PickerActivity.class).putExtra(PICKER_ACTIVITY_SOURCE, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish here before any injected field, such as trackEvent or
        // rxPermissions, is used below.
        DaggerActivityComponent.builder()
                .appComponent(((GHMApplication) getApplication()).getComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.contact_picker_view);
        // Lets LiveData-backed bindings in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        binding.appBarLayout.toolbar.setNavigationOnClickListener(v -> finishPicker(PICKER_ACTIVITY_END_BY_BACKARROW));

        dataProvider = new ContactPickerDataProvider(getContentResolver());
        selectionManager = SelectionManagerFactory.getInstance();
        // Boolean.TRUE.equals treats a null LiveData value as false, so the add button stays
        // disabled until something is picked.
        selectionManager.getHasSelectionLiveData().observe(this,
                hasSelection -> binding.addContacts.setEnabled(Boolean.TRUE.equals(hasSelection)));
        // Exactly one of the select-all and deselect-all buttons is visible at a time, chosen by
        // whether every item is selected.
        selectionManager.isAllSelectedLiveData().observe(this, allSelected -> {
            boolean all = Boolean.TRUE.equals(allSelected);
            binding.selectAll.setVisibility(all ? View.GONE : View.VISIBLE);
            binding.deselectAll.setVisibility(all ? View.VISIBLE : View.GONE);
        });
        // Disabled up front until the hasSelection observer delivers its first value.
        binding.addContacts.setEnabled(false);
        binding.selectAll.setOnClickListener(v -> {
            selectionManager.selectAll();
            // This redraws every row's check state; adapter is assigned only in showContacts.
            adapter.notifyDataSetChanged();
        });
        binding.deselectAll.setOnClickListener(v -> {
            selectionManager.deselectAll();
            adapter.notifyDataSetChanged();
        });
        binding.addContacts.setOnClickListener(v -> addSelectedContacts());
        // The included permission panel may be null in the binding, so every use of it is checked.
        if (binding.requestPermission != null) {
            binding.requestPermission.btnRequestPermission.setOnClickListener(v -> requestContactsPermission());
        }

        trackEvent.invoke(EventType.CONTACTS_OPENED_PICKER);
        // Asked on every create; the panel's button calls the same method to ask again after a
        // refusal.
        requestContactsPermission();
    }

    private void requestContactsPermission() {
        // The subscription is kept for onDestroy. An error is only logged, so neither the list nor
        // the panel is switched.
        subscriptions.add(rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        showContacts();
                    } else {
                        showPermissionRequest();
                    }
                }, Timber::e));
    }

    private void showPermissionRequest() {
        binding.contactPickerRecyclerView.setVisibility(View.GONE);
        binding.pickerButtons.setVisibility(View.GONE);
        if (binding.requestPermission != null) {
            binding.requestPermission.rootView.setVisibility(View.VISIBLE);
        }
    }

    private void showContacts() {
        if (binding.requestPermission != null) {
            binding.requestPermission.rootView.setVisibility(View.GONE);
        }
        binding.contactPickerRecyclerView.setVisibility(View.VISIBLE);
        binding.pickerButtons.setVisibility(View.VISIBLE);
        // The loaded list and its size both go to the SelectionManager, so select-all covers
        // exactly the contacts shown.
        List<Contact> contacts = dataProvider.getFilteredContactDetails(null);
        selectionManager.setFilteredLocalContacts(contacts);
        selectionManager.setItemCount(contacts.size());
        // Each call builds a new adapter over the same provider and selection manager.
        adapter = new ContactPickerAdapter(dataProvider, selectionManager);
        binding.contactPickerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.contactPickerRecyclerView.setAdapter(adapter);
    }

    /** Uploads the picked contacts; the picker closes once they are stored. */
    private void addSelectedContacts() {
        String[] keys = selectionManager.getKeys();
        // Guards against an empty selection, though the add button is normally disabled then.
        if (keys.length == 0) {
            return;
        }
        List<Contact> contacts = dataProvider.getContactDetailsById(keys);
        // new business contacts, keyed by the uuid the app makes for them (as ContactRepository.add does)
        for (Contact contact : contacts) contact.setUuid(java.util.UUID.randomUUID().toString());
        // Shows the circle and disables the add button so the same contacts cannot be sent twice
        // while the upload runs.
        showProgress(true);
        // createObservableResult emits the finished action or an error; results are moved to the
        // main thread because both callbacks touch views.
        Subscription subscription = contactSyncActionActionPipe
                .createObservableResult(new ContactSyncAction(contacts))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    showProgress(false);
                    HashMap<String, Object> props = new HashMap<>();
                    // count is the number of contacts sent; for example, three picked rows give
                    // count 3.
                    props.put("count", contacts.size());
                    trackEventData.invoke(EventType.SETTINGS_CONTACTS_IMPORT_DONE_SUCCESS, props);
                    finishPicker(PICKER_ACTIVITY_END_BY_ADDCONTACTS);
                }, error -> {
                    Timber.e(error, "PickerActivity: contacts import failed");
                    showProgress(false);
                    // The picker stays open and nothing here clears the selection, so the user can
                    // press add again.
                    Toast.makeText(this, R.string.picker_import_failed, Toast.LENGTH_SHORT).show();
                });
        // Kept so onDestroy can drop a pending result callback.
        subscriptions.add(subscription);
    }

    private void showProgress(boolean show) {
        binding.circleProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.addContacts.setEnabled(!show);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the toolbar arrow, so onboarding receives the back reason instead of
        // the activity just closing.
        finishPicker(PICKER_ACTIVITY_END_BY_BACKARROW);
    }

    /**
     * From onboarding, BaseActivity is brought back with the way the picker ended (this class's
     * name plus the end reason); from the settings the picker just closes.
     */
    private void finishPicker(String endReason) {
        if (!SOURCE_SETTINGS.equals(getIntent().getStringExtra(PICKER_ACTIVITY_SOURCE))) {
            // CLEAR_TOP with SINGLE_TOP brings an existing BaseActivity to the front and delivers
            // the extra to it, rather than starting a second copy.
            Intent intent = new Intent(this, BaseActivity.class)
                    .putExtra(PICKER_ACTIVITY_INTENT_KEY_ONBOARDING, PickerActivity.class.toString() + endReason)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // finish runs in both cases; when opened from the settings it is the only step.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the permission and upload callbacks so none of them touch the binding after
        // destruction.
        subscriptions.clear();
        super.onDestroy();
    }
}
