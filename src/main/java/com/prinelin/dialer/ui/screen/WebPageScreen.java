/*
 * Describes a screen that loads one URL in a WebView, with an optional title and a flag for a Done
 * button. The title and URL are fixed when the screen is built. The Done flag can be changed
 * afterwards and is read back through the presenter. The inner Presenter is a non-static class, so
 * it reads the enclosing screen's fields directly. When it loads, it configures the WebView, shows
 * a progress bar while each page loads, and sends the support link and two registration links to
 * an external browser. Any other link is handled by the WebView's default behaviour.
 */
package com.prinelin.dialer.ui.screen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.common.dacmobile.WebUtility;
import com.common.util.Logging;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.TitleProvider;
import com.prinelin.dialer.ui.view.WebPageView;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

/**
 * Screen that displays web page view.
 */
@Layout(R.layout.web_page_view)
@WithPresenter(WebPageScreen.Presenter.class)
public class WebPageScreen extends Path {

    /**
     * Matched as a prefix, so any link that begins with this string, including deeper paths or
     * query strings, is opened outside the WebView.
     */
    private static final String SUPPORT_URL = "https://support.example/help";

    private final String url;
    private final String title;
    /**
     * Not final and not set in the constructor, so it is false unless setIsDoneBtnShown is called.
     * The presenter only reads it through getIsDoneBtnShown.
     */
    private boolean showDoneBtn;

    /**
     * Constructs web page screen
     *
     * @param title Title shown above the page view; when null the title is hidden
     * @param url   Url of the page that should be displayed
     */
    public WebPageScreen(String title, String url) {
        this.url = url;
        this.title = title;
    }

    /**
     * Sets whether this screen should be shown with "Done" button
     *
     * @param isDoneBtnShown pass true to display the button
     */
    public void setIsDoneBtnShown(boolean isDoneBtnShown) {
        this.showDoneBtn = isDoneBtnShown;
    }

    /**
     * Presenter for the {@link WebPageScreen}
     */
    public class Presenter extends ScreenPresenter<WebPageView> implements TitleProvider {

        /**
         * Filled by WebPageScreen_Presenter_MembersInjector after the presenter is constructed.
         */
        @Inject UserDataHelper userDataHelper;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            activityHelper.setTranslucentStatus(false);

            // With a null title the header is hidden, and getTitle still returns null to callers
            // of TitleProvider.
            if (title == null) {
                getView().hideTitle();
            }

            final WebView wv = getView().getWebView();
            // This is a static WebView call, so it turns off content debugging for every WebView
            // in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false);
            wv.getSettings().setJavaScriptEnabled(true);
            // Together with the wide viewport on the next line, this lays pages out at their
            // declared width and zooms out to fit the screen.
            wv.getSettings().setLoadWithOverviewMode(true);
            wv.getSettings().setUseWideViewPort(true);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Shown on each page start and hidden in onPageFinished, so the bar tracks
                    // every navigation, including links followed inside the view.
                    showHorizontalProgress();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    hideHorizontalProgress();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    final String whatsNewUrl = request.getUrl().toString();
                    // The registration URLs are rebuilt on every navigation from WebUtility's base
                    // URL. For example, a base of B gives B + "/TollFreeRegistration", and a
                    // request for B + "/TollFreeRegistration?step=2" still matches the prefix.
                    final String tollFreeRegistrationOnboardingUrl =
                        WebUtility.getNuuiBaseUrl(view.getContext())
                            + "/TollFreeRegistration";
                    final String carrierOnboardingUrl =
                        WebUtility.getNuuiBaseUrl(view.getContext())
                            + "/CarrierRegistration";

                    // Support and registration pages are opened outside the app
                    if (whatsNewUrl.startsWith(SUPPORT_URL)
                        || whatsNewUrl.startsWith(tollFreeRegistrationOnboardingUrl)
                        || whatsNewUrl.startsWith(carrierOnboardingUrl)) {
                        openUrlInExternalBrowser(whatsNewUrl);
                        // Returning true tells the WebView it must not load this URL itself.
                        return true;
                    } else {
                        // The default WebViewClient returns false, so the WebView loads every
                        // other link in place.
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }

            });
            wv.getSettings().setDomStorageEnabled(true);
            getView().setBackgroundColor(getResources().getColor(R.color.app_color));
            // Loaded only after the client and settings are in place, so even the first page uses
            // them and reports its progress.
            wv.loadUrl(url);
        }

        @Override
        public String getTitle() {
            return title;
        }

        public void navigatesBack() {
            goBack();
        }

        public boolean getIsDoneBtnShown() {
            return showDoneBtn;
        }

        /**
         * Starts the activity from the application context, which is not an Activity, so
         * FLAG_ACTIVITY_NEW_TASK is required.
         */
        private void openUrlInExternalBrowser(String url) {
            try {
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().getApplicationContext().startActivity(launchBrowser);
            } catch (Exception e) {
                Logging.logInfo("WebPageOnboardingActivity - " + e);
                Toast.makeText(getContext(), R.string.install_a_browser_to_proceed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
