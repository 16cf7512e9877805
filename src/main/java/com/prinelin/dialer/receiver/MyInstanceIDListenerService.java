package com.prinelin.dialer.receiver;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.a.ea;

import io.techery.presenta.mortar.DaggerService;

/**
 * Monitors changes to InstanceID, such as when the tokens are refreshed.
 */
public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void a() {
        // The component comes from the application, so this works without an activity or mortar
        // scope.
        AppComponent component = DaggerService.getDaggerComponent(getApplication());
        // Token was refreshed; run the refresh token action.
        component.provideRefreshTokenAction().send(new ea(true));
    }
}
