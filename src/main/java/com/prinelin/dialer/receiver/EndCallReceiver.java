/*
 * Ends a call from a broadcast. It looks up the call by the "extras_call_id" extra, disconnects it
 * through a GHCallWrapper, hides the call notification and then starts the app's own launch
 * intent.
 */
package com.prinelin.dialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gh.client.GHCall;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.util.GHCallWrapper;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

public class EndCallReceiver extends BroadcastReceiver {

    @Inject VoipHelper voipHelper;
    @Inject VoipNotificationHelper notificationHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext())).inject(this);
        String callId = intent.getStringExtra("extras_call_id");
        // The call is looked up by id on each broadcast, so the receiver holds no call state
        // between broadcasts.
        GHCall currentCall = voipHelper.getCurrentCall(callId);
        GHCallWrapper callWrapper = new GHCallWrapper(currentCall, false);
        callWrapper.disconnect();
        notificationHelper.hide();
        // Bring the app back to the foreground once the call is ended
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }
}
