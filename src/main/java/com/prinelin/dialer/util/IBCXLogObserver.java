/*
 * Turns the end of an RxJava 1 stream into an analytics event and a log line: completion records
 * the success event, an error records the error event, and emitted items are ignored. Contact
 * details are logged only on completion.
 */
package com.prinelin.dialer.util;

import com.common.util.Logging;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.util.contacts.ContactJsonHelper;
import com.prinelin.domain.tracking.EventType;

public class IBCXLogObserver implements rx.Observer {
    public String tag;
    public EventType successMessage;
    public EventType errorMessage;
    /**
     * Set directly by the caller, since the constructor takes no contact; it is passed to
     * getToContact when completion logs contact data.
     */
    public Contact toContact;
    public ContactJsonHelper contactJsonHelper;

    public IBCXLogObserver(final String tag, final EventType successMessage, final EventType errorMessage) {
        this.tag = tag;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onCompleted() {
        Analytics.logEvent(successMessage);
        Logging.logInfo(tag + " " + successMessage);
        // The contact data is logged only where a caller assigned contactJsonHelper.
        if (contactJsonHelper == null) return;
        Logging.logInfo(tag + " - IBCX fromContact data: " + contactJsonHelper.getFromContact());
        Logging.logInfo(tag + " - IBCX toContact data: " + contactJsonHelper.getToContact(toContact));
    }

    @Override
    public void onError(Throwable e) {
        Analytics.logEvent(errorMessage);
        Logging.logInfo(tag + " - Error when " + errorMessage);
    }

    @Override
    public void onNext(Object o) {

    }
}
