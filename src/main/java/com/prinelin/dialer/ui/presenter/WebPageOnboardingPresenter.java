/*
 * Drives the web onboarding screen. On start it requests the user's onboarding progress, and after
 * a successful fetch it opens home if isOnboardingV4needed returns false; it also shows a load
 * error when connectivity drops. moveOnboardingToComplete records completion locally, sends a
 * progress update, and on its first success triggers a sync refresh and opens home. onCreate must
 * supply the view before onStart or any success callback runs, since each of these calls into it.
 */
package com.prinelin.dialer.ui.presenter;

import android.util.Pair;

import com.common.util.Logging;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.domain.tracking.EventType;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class WebPageOnboardingPresenter implements BasePresenter {
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Kept apart from compositeSubscription, so onStop does not release it; each
     * moveOnboardingToComplete call replaces it.
     */
    private Subscription completeSubscription;

    private ConnectivityUtil connectivityUtil;
    private UserDataHelper userDataHelper;
    private PubNubMAPIHelper pubNubMAPIHelper;

    ActionPipe<GetUserOnboardingProgressAction> userOnboardingProgressActionPipe;

    ActionPipe<SetUserOnboardingProgressAction> setOnboardingProgressActionPipe;

    private WebPageOnboardingView view;

    @Inject
    public WebPageOnboardingPresenter(
            ConnectivityUtil connectivityUtil,
            UserDataHelper userDataHelper,
            PubNubMAPIHelper pubNubMAPIHelper,
            ActionPipe<GetUserOnboardingProgressAction> userOnboardingProgressActionPipe,
            ActionPipe<SetUserOnboardingProgressAction> setOnboardingProgressActionPipe) {
        this.connectivityUtil = connectivityUtil;
        this.userDataHelper = userDataHelper;
        this.pubNubMAPIHelper = pubNubMAPIHelper;
        this.userOnboardingProgressActionPipe = userOnboardingProgressActionPipe;
        this.setOnboardingProgressActionPipe = setOnboardingProgressActionPipe;
    }

    public void onCreate(WebPageOnboardingView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        userOnboardingProgressActionPipe.send(new GetUserOnboardingProgressAction());
        // This subscription is added to compositeSubscription, so onStop releases it and the
        // next onStart subscribes again.
        compositeSubscription.add(userOnboardingProgressActionPipe.observe()
                .filter(actionState -> actionState.status.equals(ActionState.Status.SUCCESS))
                .subscribe(actionState -> {
                    if (!userDataHelper.isOnboardingV4needed()) {
                        triggerDone();
                    }
                }, Timber::e));

        compositeSubscription.add(
                connectivityUtil.isConnectedObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .subscribe(
                                b -> {
                                    // distinctUntilChanged shows the error once for a run of false
                                    // values; the sequence false, true, false shows it twice.
                                    if (!b) {
                                        view.showPageLoadError();
                                    }
                                }, Timber::e));
    }

    @Override
    public void onStop() {
        compositeSubscription.clear();
    }

    public void moveOnboardingToComplete() {
        // The local flag is set before the request is sent, so it stays set even if the request
        // never succeeds.
        userDataHelper.setWebOnboardingComplete(true);
        setOnboardingProgressActionPipe.send(new SetUserOnboardingProgressAction());
        // Any earlier subscriber is released before a new one is added, and each subscriber
        // ends after the first success.
        if (completeSubscription != null) {
            completeSubscription.unsubscribe();
        }
        completeSubscription = setOnboardingProgressActionPipe.observe()
                .filter(actionState -> actionState.status.equals(ActionState.Status.SUCCESS))
                .take(1)
                .subscribe(setUserOnboardingProgressActionActionState -> {
                    pubNubMAPIHelper.triggerSyncRefreshAfterOnboarding();
                    triggerDone();
                }, Timber::e);
    }

    public void triggerDone() {
        Logging.logInfo("Web Onboarding View Done Triggered");
        // Logs an info line and an analytics event tagged with the stored user name before the
        // view navigates.
        Analytics.logEvent(EventType.SETUP_WEB_ONBOARDING_DONE_TRIGGERED, new Pair<>("UserName", userDataHelper.getUserName()));
        view.openHome();
    }

    /**
     * Implemented by the screen; this presenter calls showPageLoadError and openHome, not
     * showExitDialog.
     */
    public interface WebPageOnboardingView {
        void showPageLoadError();

        void showExitDialog();

        void openHome();
    }
}
