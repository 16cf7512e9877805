/*
 * Hosts a web-based onboarding flow in a WebView and connects it to native features. onCreate sets
 * the layout, injects the presenter and UserDataHelper, sets up the toolbar and exit menu, then
 * loads the web client URL with the user's access token appended. Microphone requests from the
 * page arrive in CustomWebChromeClient, which stores the PermissionRequest. They then pass through
 * requestMicPermission and onRequestPermissionsResult, where a stored deny count decides between
 * the system prompt and a settings dialog. GHWebViewClient sends support and registration links,
 * and top-level navigations to other origins, to an external browser, and shows or hides the
 * progress bar. The flow ends through presenter.moveOnboardingToComplete, and openHome then
 * finishes with RESULT_OK.
 */
package com.prinelin.dialer.ui.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.common.dacmobile.WebUtility;
import com.common.util.Logging;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.di.DaggerActivityComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.activity.GHActivity;
import com.prinelin.dialer.ui.presenter.WebPageOnboardingPresenter;
import com.prinelin.dialer.ui.util.WebJavascriptInterface;

import javax.inject.Inject;

public class WebPageOnboardingActivity extends GHActivity implements
    WebPageOnboardingPresenter.WebPageOnboardingView {

    public static final int REQUEST_CODE = 7465;

    /**
     * Both injected fields are null until the Dagger component runs in onCreate.
     */
    @Inject
    WebPageOnboardingPresenter presenter;
    @Inject
    UserDataHelper userDataHelper;

    private WebView webView;
    /**
     * Holds the page's latest permission request; a new request replaces an older one, and it is
     * granted only once the microphone permission is held.
     */
    private PermissionRequest chromePermissionRequest;
    /**
     * URLs starting with this prefix are always opened outside the WebView.
     */
    private static final String SUPPORT_URL = "https://support.example/help";

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.web_page_onboarding_view);
        super.onCreate(savedInstanceState);

        // Injection has to come before presenter.onCreate and setupWebView, which use the injected
        // presenter and userDataHelper.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getComponent())
                .build()
                .inject(this);

        presenter.onCreate(this);

        webView = findViewById(R.id.webViewOnboarding);

        toolbar.showBackButton();
        toolbar.setTitle(R.string.onboard_webview_title);
        toolbar.inflateMenu(R.menu.web_onboarding_option);
        // The toolbar back arrow goes through onBackPressed, so it behaves like the system back
        // button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        setupMenu();
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        String webClientUrl = WebUtility.getWebClientURL(this);
        // The token is added as a query string: a base B and token T give "B?authToken=T", which
        // expects B to carry no query of its own.
        String onboardingUrl = String.format("%s?authToken=%s", webClientUrl, userDataHelper.getToken().getAccessToken());

        WebJavascriptInterface webJavascriptInterface = new WebJavascriptInterface();
        // The bridge is given this activity, which is how page scripts can reach its public
        // methods.
        webJavascriptInterface.setWebViewObj(this);
        webView.canGoBackOrForward(0);

        // Remote WebView debugging follows the app's debuggable flag, found by masking
        // ApplicationInfo.flags with FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true); // localStorage
        // Page scripts reach the bridge object as window.ghAndroidJsInterface.
        webView.addJavascriptInterface(webJavascriptInterface, "ghAndroidJsInterface");
        webView.loadUrl(onboardingUrl);
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        // A fixed 100 percent zoom keeps the page layout from scaling with the system font size.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new GHWebViewClient());
    }

    private void setupMenu() {
        // If the menu lacks this item, no overflow popup is wired and the menu does nothing.
        MenuItem item = toolbar.findItem(R.id.menu_onboarding_option);
        if (item != null) {
            item.setOnMenuItemClickListener(item1 -> {
                // A new popup is built on every tap, anchored to the toolbar and aligned to its
                // end.
                PopupMenu popupMenu = new PopupMenu(this, toolbar);
                popupMenu.inflate(R.menu.web_onboarding_exit_menu);
                popupMenu.setGravity(Gravity.END);
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    // Only the exit item acts, but every click is reported as handled.
                    if (menuItem.getItemId() == R.id.menu_onboarding_exitdoor) {
                        showExitDialog();
                    }
                    return true;
                });
                popupMenu.show();
                return true;
            });
        }
    }

    /**
     * Compares scheme and host ignoring case, and the port exactly; paths and queries are ignored,
     * and a null argument or a base without scheme or host gives false.
     */
    private static boolean isSameOrigin(Uri uri, String baseUrl) {
        if (uri == null || baseUrl == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        // Uri.getPort returns -1 when no port is written, so a base with an explicit ":443" does
        // not match the same host written without a port.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    private void openUrlInExternalBrowser(String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK starts the browser in its own task, apart from this activity.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        }
        catch (Exception e) {
            Logging.logInfo("WebPageOnboardingActivity - " + e);
            Toast.makeText(this, R.string.install_a_browser_to_proceed, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("InlinedApi")
    public void showRecordPermissionDeniedDialog() {
        new AlertDialog.Builder(this, R.style.AppTheme_DialogStyle)
                .setTitle(R.string.permission_denied_title)
                .setMessage(R.string.onboard_mic_permission_rationale)
                .setPositiveButton(R.string.title_settings, (dialog, which) -> {
                    // Opens the app details settings screen for the package named here, where the
                    // microphone can be switched on by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:com.prinelin.dialer"));
                    startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void showPageLoadError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.onboard_page_load_error_title)
                .setMessage(R.string.onboard_page_load_error_text)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // A load error also ends onboarding, through the same completion path as exit
                    // and triggerDone.
                    presenter.moveOnboardingToComplete();
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    public void requestMicPermission() {
        // If the permission is already granted, the stored page request is granted right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            boolean neverAskCheckPermissionStatus = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
            int micPermissionDenyCount = userDataHelper.getMicPermissionDenyCount();
            // shouldShowRequestPermissionRationale is also false before the first request, so the
            // deny count tells the two apart: count 0 leads to the system prompt, while count 2
            // with no rationale reloads the page and sends the user to settings.
            if (!neverAskCheckPermissionStatus && (micPermissionDenyCount > 1)) {
                webView.loadUrl("javascript:window.location.reload( true )");
                showRecordPermissionDeniedDialog();
            } else {
                // The system prompt answers in onRequestPermissionsResult, which does not check
                // the request code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 123);
            }
        } else {
            chromePermissionRequest.grant(chromePermissionRequest.getResources());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty array, as from an interrupted request, counts
        // as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A grant resets the deny count, so later denials start counting from zero again.
            userDataHelper.setMicPermissionDenyCount(0);
            if (chromePermissionRequest != null) {
                chromePermissionRequest.grant(chromePermissionRequest.getResources());
            }
        } else {
            // Each denial raises the stored count by one and reloads the page through a
            // javascript: URL.
            userDataHelper.setMicPermissionDenyCount(userDataHelper.getMicPermissionDenyCount() + 1);
            webView.loadUrl("javascript:window.location.reload( true )");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the activity, the reverse of the order used in onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void showExitDialog() {
        new AlertDialog.Builder(this, R.style.AppTheme_DialogStyle)
                .setTitle(R.string.onboard_sure_to_exit)
                .setMessage(R.string.onboard_exit_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.exit, (dialog, which) -> {
                    presenter.moveOnboardingToComplete();
                    dialog.dismiss();
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Public entry point that ends onboarding the same way as the exit dialog.
     */
    public void triggerDone() {
        presenter.moveOnboardingToComplete();
    }

    @Override
    public void openHome() {
        // RESULT_OK lets the activity that started this one know onboarding finished.
        setResult(RESULT_OK);
        finish();
    }

    public static Intent getIntent(Context context) {
        // The intent carries no extras; the token is read from UserDataHelper instead.
        return new Intent(context, WebPageOnboardingActivity.class);
    }

    /**
     * An inner class, so it can store the request in the enclosing activity's
     * chromePermissionRequest.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        private WebPageOnboardingActivity activity;

        public CustomWebChromeClient(WebPageOnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onPermissionRequest(final PermissionRequest request) {
            // Stored before the resources are checked, so a later grant in requestMicPermission or
            // onRequestPermissionsResult can reach it.
            chromePermissionRequest = request;
            String[] permissions = request.getResources();
            // Requests that list no audio capture are kept but never granted or denied here.
            for (String permission : permissions) {
                // Only audio capture requests lead to the microphone permission
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(permission)) {
                    activity.requestMicPermission();
                }
            }
        }
    }

    public class GHWebViewClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // The registration URLs are rebuilt from the base URL on each navigation.
            String tollFreeRegisURL = WebUtility.getNuuiBaseUrl(view.getContext()) + "/TollFreeRegistration";
            String carrierRegisURL = WebUtility.getNuuiBaseUrl(view.getContext()) + "/CarrierRegistration";

            // These are prefix matches, so any deeper path or query under the support or
            // registration URLs also goes to the browser.
            boolean bExternalBrowserOpen = url.startsWith(SUPPORT_URL)
                    || url.startsWith(tollFreeRegisURL)
                    || url.startsWith(carrierRegisURL);

            if (bExternalBrowserOpen) {
                openUrlInExternalBrowser(url);
                return true;
            }

            Uri uri = request.getUrl();
            // Only top-level navigations are checked; subframe loads from any origin stay in the
            // WebView, and main-frame loads are allowed only for the web client and base URL
            // origins.
            if (request.isForMainFrame()
                    && !isSameOrigin(uri, WebUtility.getWebClientURL(view.getContext()))
                    && !isSameOrigin(uri, WebUtility.getNuuiBaseUrl(view.getContext()))) {
                openUrlInExternalBrowser(url);
                return true;
            }
            // Anything not sent to the browser falls through to the default handling and loads in
            // the WebView.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showHorizontalProgress();
            // The page stays hidden from the start of each load until onPageFinished shows it
            // again.
            view.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Every error reported through this callback opens the load-error dialog, whose OK
            // completes onboarding.
            showPageLoadError();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideHorizontalProgress();
            view.setVisibility(View.VISIBLE);
        }
    }
}
