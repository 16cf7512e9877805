package com.prinelin.dialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel;
import com.prinelin.dialer.service.voip.VoipHelper;

import io.techery.presenta.mortar.DaggerService;

/**
 * "Reject" action of the incoming-call notification (VoipHelper.startIncomingCall): tells the
 * server the call is rejected, as the call screen's reject does, and stops the ringing and the
 * notification. The call is read from the "incoming_voip_call" extra (PubNubVoipModel as JSON).
 */
public class VoipRejectIncomingCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The component is read from the application context, the same way as in the dismiss
        // receiver.
        AppComponent component = (AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext());
        VoipHelper voipHelper = component.provideVoipHelper();
        // A missing extra makes fromJson return null, and that null is passed to sendRejectInfo as
        // is.
        PubNubVoipModel model = component.gson()
                .fromJson(intent.getStringExtra("incoming_voip_call"), PubNubVoipModel.class);
        // The server is told of the reject first, and only then does the ringing stop.
        voipHelper.sendRejectInfo(model);
        voipHelper.stopRingtone();
    }
}
