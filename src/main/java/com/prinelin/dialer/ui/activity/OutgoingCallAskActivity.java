/*
 * Shows a two-button dialog for the number in the dnis extra. The positive button hands the call
 * to MakeCallHelper; the negative button asks for CALL_PHONE, stores the cleaned number for the
 * interception to ignore, and starts a system call. The activity finishes when the helper reports
 * it is done, on cancel, after the permission result or error, or at once when the extra is
 * missing. onResume and onPause forward to the helper, and onDestroy drops the permission
 * subscription and dismisses the dialog.
 */
package com.prinelin.dialer.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.common.business.AppSettings;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.techery.janet.ActionPipe;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Shown when a call dialled in the phone's own dialer was held back (the "ask" interception mode):
 * asks whether to place it through the business line or as a normal cell call. The number comes in
 * the "dnis" extra.
 */
public class OutgoingCallAskActivity extends MortarScopeActivity {

    public static final String DNIS_KEY = "dnis";

    @Inject
    MakeCallHelper callHelper;
    @Inject
    PhoneHelper phoneHelper;
    @Inject
    RxPermissions rxPermissions;
    @Inject
    ActionPipe<GetContactsCommand> getContactsPipe;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);
        callHelper.onFinished(this::finish);

        String dnis = getIntent().getStringExtra(DNIS_KEY);
        // Without a number there is nothing to ask about; returning here also leaves dialog null,
        // which onDestroy checks for.
        if (dnis == null) {
            finish();
            return;
        }
        // The formatted text is used only for the message and as makeCall's second argument; the
        // raw dnis goes to makeCall and into the tel: URI.
        String formatted = phoneHelper.formatNumber(dnis);
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.outgoing_call_ask_title)
                .setMessage(getString(R.string.outgoing_call_ask_message, formatted))
                .setPositiveButton(R.string.outgoing_call_ask_business_line,
                        (d, which) -> callHelper.makeCall(dnis, formatted))
                .setNegativeButton(R.string.outgoing_call_ask_cell, (d, which) -> callFromCell(dnis))
                .setOnCancelListener(d -> finish())
                .create();
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        callHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        callHelper.onPause();
        super.onPause();
    }

    /**
     * Places the call as a normal cell call: the number is let through the interception once.
     */
    private void callFromCell(String dnis) {
        subscriptions.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // The number is stored before startActivity, so it is in place before the
                        // system dials the cell call.
                        AppSettings.saveInterceptIgnoreActual(this, phoneHelper.cleanNumber(dnis));
                        // Uri.encode keeps characters such as # in the number from being read as
                        // URI syntax.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(dnis))));
                    }
                    // This runs whether or not permission was granted, so a refusal closes the
                    // activity without placing a call.
                    finish();
                }, e -> {
                    Timber.e(e);
                    finish();
                }));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes a pending permission request so its callback cannot call finish or
        // startActivity after the activity is gone.
        subscriptions.clear();
        // Dismissing a dialog that is still shown keeps its window from leaking when the activity
        // is destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
