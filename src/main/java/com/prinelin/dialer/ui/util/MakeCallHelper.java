/*
 * Places outgoing calls for a screen. It opens a VoIP screen when VoIP is enabled and its client
 * is ready; otherwise it makes a PSTN call, which first asks a server command for a call-out
 * number and then hands that number to the system dialer. The dialing flag blocks a second PSTN
 * request until a result, failure, denial or dropView resets it. The owner calls onLoad with its
 * presenter, onResume and onPause with the activity lifecycle, and dropView when the screen goes
 * away. Command results reach placeCall through both the presenter binding and the resumed
 * subscription, and callers hear of outcomes through onFinished and observeCallPlaced.
 */
package com.prinelin.dialer.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.common.business.AppSettings;
import com.common.entities.APIExtension;
import com.common.entities.PhoneNumber;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.util.ActionPipeCacheWiper;
import com.prinelin.dialer.service.util.FinallyActionStateSubscriber;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.screen.VoipScreen;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import flow.Flow;

import io.techery.janet.ActionPipe;
import io.techery.janet.ReadActionPipe;
import io.techery.presenta.mortar.DaggerService;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class MakeCallHelper {
    /**
     * Number of the latest PSTN request; the pipe filter only passes commands whose target matches
     * it.
     */
    private PhoneNumber targetNumber;
    /**
     * Guards against overlapping PSTN requests; it is set when a request starts and cleared on
     * each outcome.
     */
    private boolean dialing;

    /**
     * Null between onPause and the next onResume; makeCall does nothing in that window.
     */
    private Activity activity;
    private Subscription subscriber;

    /**
     * Read on each makeCall, so changing the setting takes effect on the next call.
     */
    private final Preference voipEnabled;

    @Inject
    PhoneHelper phoneHelper;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    VoipHelper voipHelper;
    @Inject
    RxPermissions rxPermissions;
    @Inject
    RxPreferences rxPreferences;
    @Inject
    ToastHelper toastHelper;
    @Inject
    ActionPipe<CreatePSTNCallCommand> createPSTNCallPipe;
    @Inject
    ConnectivityUtil connectivityUtil;
    @Inject
    TrackEventCase trackEvent;
    ActivityResultPresenter activityResult;
    private final ReadActionPipe<CreatePSTNCallCommand> filteredCreatePSTNCallPipe;

    private final SimpleConfirmerPopup permissionPopup;
    private final SimplePopupPresenter permissionAlwaysDenied;

    private final SimpleConfirmerPopup noInternetConfirmer;
    private final SimplePopupPresenter noInternetConnection;

    /**
     * A no-op until onFinished replaces it; it runs after a call is handed to the dialer or when
     * the command fails.
     */
    private Action0 finished = () -> {
    };

    /**
     * Request code used when the call intent is started for a result.
     */
    public static final int PSTN_REQUEST_CODE = 1;

    /**
     * Emits null each time a VoIP screen is requested or a PSTN call is handed to the dialer.
     */
    private final PublishSubject callPlaced = PublishSubject.create();

    private ScreenPresenter presenter;

    public MakeCallHelper(Activity activity, ActivityResultPresenter activityResult) {
        this.activity = activity;
        this.activityResult = activityResult;
        // Injection must come first, because the pipe and preferences used below are injected
        // fields.
        DaggerService.<ActivityComponent>getDaggerComponent(activity).inject(this);

        filteredCreatePSTNCallPipe = createPSTNCallPipe
                .filter(command -> {
                    // The numbers are compared ignoring case, and a command is dropped when either
                    // side is null, so results for any number other than the latest dialed one are
                    // ignored.
                    PhoneNumber targetNumber = command.getTargetNumber();
                    return (targetNumber != null && this.targetNumber != null) ? targetNumber.getPhoneNumber().equalsIgnoreCase(this.targetNumber.getPhoneNumber()) : Boolean.FALSE;
                });

        voipEnabled = rxPreferences.getBoolean("voip_enabled");

        permissionPopup = new SimpleConfirmerPopup(activity);

        permissionAlwaysDenied = new SimplePopupPresenter(value -> {
            if (value && activity != null) {
                // Opens this app's page in system settings so that a permanently denied permission
                // can be granted there.
                Uri uri = Uri.parse("package:com.prinelin.dialer");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                activityResult.startActivity(intent);
            }
        });
        // Pairs the popup view with its presenter; dropView releases this pairing.
        permissionAlwaysDenied.takeView(permissionPopup);

        noInternetConfirmer = new SimpleConfirmerPopup(activity);
        noInternetConnection = new SimplePopupPresenter();
        noInternetConnection.takeView(noInternetConfirmer);
    }

    public void onLoad(ScreenPresenter<? extends View> presenter) {
        this.presenter = presenter;
        // Bound through the presenter, so these callbacks follow its lifecycle; onFinish hides the
        // bar that onStart showed.
        presenter.bindPipeCached(filteredCreatePSTNCallPipe) //
                .onStart(command -> {
                    presenter.showHorizontalProgress();
                    dialing = true;
                })
                .onFinish(() -> presenter.hideHorizontalProgress())
                .onFail((command, exception) -> {
                    Timber.e(exception);
                    dialing = false;
                    toastHelper.showStatusToast(R.string.pstn_api_error, 0);
                    finished.call();
                    // Overwrites with null the intercept number that startPSTNCall saved.
                    AppSettings.saveInterceptIgnoreActual(activity, null);
                })
                .onSuccess((command) -> placeCall(command.getResult()));
    }

    public void onResume(Activity activity) {
        this.activity = activity;
        FinallyActionStateSubscriber subscriber = new FinallyActionStateSubscriber();

        subscriber.onStart(command -> dialing = true)
                .onFail((command, exception) -> {
                    toastHelper.showStatusToast(R.string.pstn_api_error, 0);
                    finished.call();
                    dialing = false;
                    AppSettings.saveInterceptIgnoreActual(this.activity, null);
                })
                .onSuccess((Action1<CreatePSTNCallCommand>) (command) -> placeCall(command.getResult()));

        // Replays cached states, so a result that arrived while paused still reaches placeCall
        // after resume, on the main thread.
        this.subscriber = filteredCreatePSTNCallPipe.observeWithReplay()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ActionPipeCacheWiper<>(filteredCreatePSTNCallPipe))
                .subscribe(subscriber);
    }

    public void onPause() {
        // Stops only the resume subscription; the presenter binding from onLoad stays in place.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }

        activity = null;
    }

    public void makeCall(String number, String targetName) {
        // Uses the outgoing number saved in settings as outNumber.
        makeCall(number, AppSettings.loadOutGoingNumber(activity), targetName);
    }

    public void makeCall(String number, String outNumber, String targetName) {
        if (activity == null) {
            return;
        }

        // An offline call stops here with an informational dialog and never touches dialing.
        if (!connectivityUtil.isConnected()) {
            noInternetConnection.show(new Confirmation.Builder(activity)
                    .setBody(R.string.no_internet_connection_for_call)
                    .setTitle(R.string.connection)
                    .setPositive(R.string.ok)
                    .build());
            return;
        }

        hideKeyboard();

        // VoIP needs both the setting and an initialized client; otherwise the call falls back to
        // PSTN.
        if ((Boolean) voipEnabled.get() && voipHelper.isClientInitialized()) {
            Timber.d("Call - Make a VOIP Call");
            startVoipCall(number, outNumber, targetName);
        } else {
            Timber.d("Call - Make a PSTN Call");
            startPSTNCall(number, outNumber);
        }
    }

    public void startPSTNCall(String number, String outNumber) {
        // A request already in flight takes precedence; a second tap is dropped silently.
        if (dialing) {
            return;
        }
        dialing = true;
        targetNumber = phoneHelper.getPhoneNumber(number);

        String cleanOutNumber = phoneHelper.cleanNumber(outNumber);
        // These settings are written before the permission prompt, so they hold the new number
        // even if permission is refused.
        AppSettings.saveLastDialed(activity, number);
        AppSettings.saveInterceptIgnoreActual(activity, targetNumber.PhoneNumber);
        AppSettings.saveInterceptIgnoreGateway(activity, targetNumber.PhoneNumber);

        rxPermissions
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        trackEvent.invoke(EventType.OUTBOUND_CALL);
                        createPSTNCallPipe.send(new CreatePSTNCallCommand(targetNumber, cleanOutNumber));
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        dialing = false;
                    } else {
                        // A permanent denial offers a route to the app settings page instead.
                        showPermissionAlwaysDenied();
                        dialing = false;
                    }
                }, e -> {
                    dialing = false;
                    Timber.e(e);
                });
    }

    private void startVoipCall(String number, String outNumber, String targetName) {
        // Without a Flow for this activity, the call goes to a fresh BaseActivity by intent and
        // the current activity finishes; with a Flow, the VoIP screen is set directly.
        Flow flow = Flow.get(activity);
        if (flow == null) {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.setAction("outgoing_call_action");
            intent.putExtra("name_key", targetName);
            intent.putExtra("target_number_key", number);
            activity.startActivity(intent);
            activity.finish();
        } else {
            flow.set(new VoipScreen(targetName, number, outNumber));
        }
        // Emitted in both branches as soon as navigation is requested.
        callPlaced.onNext(null);
    }

    private void showPermissionAlwaysDenied() {
        Confirmation confirmation = new Confirmation.Builder(activity)
                .setTitle(R.string.permission_denied_title)
                .setBody(R.string.permission_denied_message)
                .setPositive(R.string.title_settings)
                .setNegative(R.string.cancel)
                .build();

        permissionPopup.show(confirmation, false, permissionAlwaysDenied);
    }

    private void hideKeyboard() {
        if (presenter != null) {
            presenter.hideKeyboard();
        }
    }

    private void placeCall(String callOut) {
        Timber.i("MakeCallHelper placeCall callOutNumber = %s targetNumber %s", callOut, targetNumber
                .getPhoneNumber());
        // Cleared before validation, so an invalid call-out number still allows a retry.
        dialing = false;
        Context context = activity.getApplicationContext();
        // An empty or invalid call-out number ends here with an error toast, and finished is not
        // called.
        if (TextUtils.isEmpty(callOut) || !phoneHelper.isPhoneValid(callOut)) {
            toastHelper.showStatusToast(R.string.pstn_error, 0);
            return;
        }

        callPlaced.onNext(null);

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!AppSettings.loadPlusOneDialingEnabled(activity)) {
            // replace removes every "+1", e.g. "+15551234567" becomes "5551234567".
            callOut = callOut.replace("+1", "");
        }

        boolean numberMasking = AppSettings.loadNumberMaskingMode(context);
        // An unmasked call to a non-extension dials the target itself and carries the call-out
        // number as a gateway; extension and masked calls dial the call-out number directly.
        if (!isExtensionNumber(targetNumber.PhoneNumber) && !numberMasking) {
            intent.setData(Uri.parse("tel:" + targetNumber.PhoneNumber));
        } else { // extension and masked calls dial the call-out number, which is remembered for interception
            intent.setData(Uri.parse("tel:" + callOut));
            AppSettings.saveInterceptIgnoreActual(activity, callOut);
        }

        // The gateway extras are added only when masking is off, whichever branch above ran.
        if (!numberMasking) {
            intent.putExtra("com.android.phone.extra.GATEWAY_PROVIDER_PACKAGE", activity.getPackageName());
            intent.putExtra("com.android.phone.extra.GATEWAY_URI", Uri.fromParts("tel", callOut, null).toString());
        }

        // Starts the call intent for a result under PSTN_REQUEST_CODE, leaving this app out of the
        // handlers.
        ActivityExtensionKt.startActivityForResultExcludingOwnApp(activity, intent, PSTN_REQUEST_CODE);

        finished.call();
    }

    public boolean isDialing() {
        return dialing;
    }

    private boolean isExtensionNumber(String number) {
        List<APIExtension> userExtensions = userDataHelper.getValidExtensions();
        for (APIExtension ex : userExtensions) {
            // Exact string match against the user's valid extensions; an empty list means no
            // number counts as an extension.
            if (ex.getNumber().equals(number)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps a single callback, so a later call replaces an earlier one.
     */
    public void onFinished(Action0 finished) {
        this.finished = finished;
    }

    public Observable<Object> observeCallPlaced() {
        return callPlaced.asObservable();
    }

    /**
     * Cancels the newest PSTN command and resets dialing. The presenter reference is cleared only
     * when it is the one passed in, so a binding held by another screen survives.
     */
    public void dropView(ScreenPresenter presenter) {
        dialing = false;
        createPSTNCallPipe.cancelLatest();

        if (presenter.equals(this.presenter)) {
            this.presenter = null;
        }
        permissionAlwaysDenied.dropView(permissionPopup);
    }
}
