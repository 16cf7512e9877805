package com.prinelin.dialer.ui.util;

import android.webkit.JavascriptInterface;

import com.common.util.Logging;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;
import com.prinelin.domain.tracking.EventType;

/**
 * Bridge exposed to onboarding web page JavaScript.
 */
public class WebJavascriptInterface {

    private WebPageOnboardingActivity webPageOnboardingActivity;

    /**
     * Sets the activity that is notified when onboarding is done
     * @param webPageOnboardingActivity activity to notify
     */
    public void setWebViewObj (WebPageOnboardingActivity webPageOnboardingActivity) {
        this.webPageOnboardingActivity = webPageOnboardingActivity;
    }

    /**
     * Relates 'Make first call' button clicks with onboarding activity done state
     */
    @JavascriptInterface
    public void makeFirstCallClicked() {
        Logging.logInfo("Javascript interface OnboardingDone button click handled");
        Analytics.logEvent(EventType.SETUP_WEB_ONBOARDING_FIRST_CALL_CLICK);
        // setWebViewObj must have been called before the page can invoke this, otherwise a
        // NullPointerException results.
        webPageOnboardingActivity.triggerDone();
    }
}
