package com.prinelin.dialer.util.brandmanagement;

import android.net.Uri;
import android.webkit.WebView;

import com.common.dacmobile.SharedData;
import com.common.entities.APIUserDetails;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The referral programme (SaaSquatch): shows the signed-in user's referral widget, rendered by
 * the programme's server for the account and the user, in a web view.
 */
public class SquatchManager {

    static final String WIDGET_HOST = "https://app.referralsaasquatch.com";
    static final String TENANT_ALIAS = "YOUR_SAASQUATCH_TENANT";
    static final String WIDGET_TYPE = "p/referral-program/w/referrerWidget";

    public SquatchManager() {
    }

    /**
     * Loads the widget of the signed-in user into the web view; null when no user is signed in.
     * The returned load can be cancelled by disposing it.
     */
    public Disposable loadImpactWidget(WebView webView) {
        // Read once per call; a user who signs in later needs a new call.
        APIUserDetails user = SharedData.singleton().userDetails;
        if (user == null) {
            // Null rather than a disposed Disposable, so callers check before disposing.
            return null;
        }
        // The URL is built off the main thread, and loadUrl runs on the main thread as WebView
        // requires; a failure is only logged and the view keeps its page.
        return Single.fromCallable(() -> widgetUrl(user))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(webView::loadUrl, e -> Timber.e(e, "loadImpactWidget"));
    }

    /**
     * The widget address: account = the customer (VPS), user = the user's own id, with the email
     * the programme names the referrer by.
     */
    static String widgetUrl(APIUserDetails user) {
        // appendPath encodes each segment, so an id holding '/' cannot split the path, and query
        // values are encoded too: widgetType goes out as p%2Freferral-program%2Fw%2FreferrerWidget
        // and '@' in the email as %40.
        return Uri.parse(WIDGET_HOST).buildUpon()
                .appendEncodedPath("api/v1")
                .appendPath(TENANT_ALIAS)
                .appendEncodedPath("widget/account")
                .appendPath(String.valueOf(user.VpsId))
                .appendPath("user")
                .appendPath(user.getUserUniqueId())
                .appendEncodedPath("render")
                .appendQueryParameter("widgetType", WIDGET_TYPE)
                .appendQueryParameter("email", user.Email)
                .appendQueryParameter("locale", "en_US")
                .build().toString();
    }
}
