package com.prinelin.dialer.util;

import android.content.Context;

import com.prinelin.dialer.service.UserDataHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of the product analytics (Pendo): starts the signed-in visitor's session, named
 * by the user and the account (VPS), once per process and user.
 */
public final class Pendo {

    static final String SESSION_EVENT = "gh_session_start";

    /**
     * Static: the session visitor lasts for the process and is reset only by a different user.
     */
    private static String sessionVisitor;

    private Pendo() {
    }

    public static synchronized void init(Context context, UserDataHelper userDataHelper) {
        // With no user signed in, nothing is tracked and sessionVisitor stays as it was, so a call
        // after sign-in still starts a session.
        if (userDataHelper.getUserDetails() == null) {
            return;
        }
        String visitor = userDataHelper.getUserUniqueId();
        // The same user again in this process gives no second session event. A different user
        // starts a new one.
        if (visitor.equals(sessionVisitor)) {
            return;
        }
        sessionVisitor = visitor;
        Map<String, Object> properties = new HashMap<>();
        properties.put("visitorId", visitor);
        // The VPS id is sent as a string.
        properties.put("accountId", String.valueOf(userDataHelper.getVpsId()));
        properties.put("email", userDataHelper.getEmail());
        properties.put("app", context.getPackageName());
        sdk.pendo.io.Pendo.track(SESSION_EVENT, properties);
    }
}
