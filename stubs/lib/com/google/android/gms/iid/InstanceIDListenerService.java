// Stand-in for play-services IID (com.google.android.gms:play-services-iid), not served here: the
// service the old Instance ID calls when its tokens are refreshed. Instance ID cannot be had, so no
// refresh is ever reported; a() is the token-refresh callback under the name the code overrides.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    /** The token-refresh callback (onTokenRefresh). */
    public void a() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
