/*
 * When a broadcast carries an "inbox" extra, this receiver injects preferences and deletes the
 * stored "inbox" string list.
 */
package com.prinelin.dialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.util.RxPreferences;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

public class DeleteNotificationReceiver  extends BroadcastReceiver {

    @Inject RxPreferences rxPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppComponent) DaggerService.getDaggerComponent(context.getApplicationContext())).inject(this);
        // Only the presence of the extra is checked; its value is ignored.
        if(intent.hasExtra("inbox")){
            rxPreferences.getList("inbox", String.class).delete();
        }
    }
}
