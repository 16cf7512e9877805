package com.prinelin.dialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinelin.dialer.di.AppComponent;

import io.techery.presenta.mortar.DaggerService;

/**
 * Delete intent of the incoming-call notification (VoipHelper.startIncomingCall): the user swiped
 * it away or it timed out, so the ringing stops and the notification is cleared.
 */
public class VoipDismissNotificationReceiver extends BroadcastReceiver {

    /**
     * onReceive runs on the main thread, so this must stay short. The component comes from the
     * application context.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext()))
                .provideVoipHelper()
                .stopRingtone();
    }
}
