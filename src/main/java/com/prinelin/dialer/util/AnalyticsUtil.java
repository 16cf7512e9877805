package com.prinelin.dialer.util;

import com.prinelin.data.analytics.Analytics;

import java.util.Collections;

/**
 * Analytics events of the push path.
 */
public final class AnalyticsUtil {

    static final String RECEIVED_NOTIFICATION = "received_notification";

    private AnalyticsUtil() {
    }

    /**
     * Logs that a text's notification arrived, with the message's id.
     */
    public static void logReceivedNotification(String messageId) {
        // singletonMap is immutable and accepts a null id. The event name is supplied through a
        // lambda.
        Analytics.logEvent(() -> RECEIVED_NOTIFICATION, Collections.singletonMap("message_id", messageId));
    }
}
