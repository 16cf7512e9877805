/*
 * Listens for phone-state changes. When a call ends (the state becomes idle) and the inbound-call
 * feature is on, it restores a dummy contact built from the user's access-point numbers. The
 * restore runs only when both contact read and write permissions are granted. Its outcome is
 * logged through an observer that has separate success and error event types. All other actions
 * and call states are ignored.
 */
package com.prinelin.dialer.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.model.DummyContactFactory;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.util.IBCXLogObserver;
import com.prinelin.dialer.util.featuremanagement.Feature;
import com.prinelin.domain.tracking.EventType;

import io.techery.presenta.mortar.DaggerService;

import java.util.Objects;

import javax.inject.Inject;

public class IncomingPstnCallReceiver extends BroadcastReceiver {

    /**
     * A log tag handed to the observer to label restore outcomes.
     */
    public static final String TAG = "IncomingPstnCallReceiver";

    @Inject UserDataHelper userDataHelper;
    @Inject UsecaseHandler usecaseHandler;
    @Inject RestoreContactUsecase restoreContactUsecase;
    @Inject FeatureFlag featureFlag;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext())).inject(this);

        // Objects.equals accepts a null action, and that case also returns early.
        if (!Objects.equals(intent.getAction(), TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            return;
        }

        // The state is null if the extra is missing, and then the idle check fails and nothing
        // happens.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        boolean isIncomingCallEnabled = featureFlag.feature(Feature.INBOUND_CALL_EXPERIENCE);

        if (isIncomingCallEnabled &&
                Objects.equals(state, TelephonyManager.EXTRA_STATE_IDLE)) {
            boolean hasReadContactsPermission = context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            boolean hasWriteContactsPermission = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            // If either permission is missing, the restore is skipped with no log or event.
            if (hasReadContactsPermission && hasWriteContactsPermission) {
                // The restore runs through the use-case handler, and only the observer sees its
                // result; onReceive does not wait for it.
                usecaseHandler.execute(
                        restoreContactUsecase,
                        DummyContactFactory.getInstance(userDataHelper.getAccessPointNumbers()))
                        .subscribe(new IBCXLogObserver(
                                TAG,
                                EventType.IBCX_RESTORE_DUMMY_CONTACT_WHEN_CALL_ENDS,
                                EventType.IBCX_ERROR_RESTORE_DUMMY_CONTACT_WHEN_CALL_ENDS));
            }
        }
    }
}
