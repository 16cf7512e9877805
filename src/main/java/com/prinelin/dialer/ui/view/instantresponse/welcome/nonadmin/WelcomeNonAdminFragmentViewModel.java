/*
 * Holds the state of the non-admin welcome screen. On construction it posts EMPTY and at once asks
 * for the instant-response status. A result is mapped to ACTIVATED, SENT or REQUEST_ACCESS, while
 * a failure posts an error event and leaves the state unchanged. sendEmail sends the access
 * request and moves the state to SENT on success. All updates go through postValue, so they may be
 * made from any thread.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseStatusUsecase;
import com.prinelin.dialer.usecase.autoreply.SendRequestEmailUsecase;
import com.prinelin.dialer.util.VoidObserver;
import com.prinelin.dialer.util.event.Event;
import com.prinelin.domain.tracking.EventType;

import javax.inject.Inject;

import timber.log.Timber;

public class WelcomeNonAdminFragmentViewModel extends ViewModel {
    public enum ViewState {REQUEST_ACCESS, SENT, ACTIVATED, EMPTY}
    private final MutableLiveData<ViewState> viewStateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<Object>> eventErrorOnLoad = new MutableLiveData<>();

    private final UsecaseHandler usecaseHandler;
    private final GetInstantResponseStatusUsecase getInstantResponseStatusUsecase;

    private final SendRequestEmailUsecase sendRequestEmailUsecase;

    @Inject
    public WelcomeNonAdminFragmentViewModel(UsecaseHandler usecaseHandler,
                                            GetInstantResponseStatusUsecase getInstantResponseStatusUsecase,
                                            SendRequestEmailUsecase sendRequestEmailUsecase) {
        super();
        this.usecaseHandler = usecaseHandler;
        this.getInstantResponseStatusUsecase = getInstantResponseStatusUsecase;
        this.sendRequestEmailUsecase = sendRequestEmailUsecase;
        // postValue delivers on the main thread later; if the status result is posted before that
        // happens, only the newer value reaches observers.
        viewStateMutableLiveData.postValue(ViewState.EMPTY);
        this.update();
    }

    private void update() {
        usecaseHandler.execute(getInstantResponseStatusUsecase, new GetInstantResponseStatusUsecase.Params(true))
                .subscribe(this::onInstantResponseStatusUpdated, this::onInstantResponseStatusError);
    }

    private void onInstantResponseStatusUpdated(GetInstantResponseStatusUsecase.Result result) {
        // Enabled takes priority over a sent email: a result with both flags true shows ACTIVATED.
        // When enabled is false, emailSent picks SENT, otherwise REQUEST_ACCESS.
        if (result.isEnabled()) {
            viewStateMutableLiveData.postValue(ViewState.ACTIVATED);
        } else {
            if (result.isEmailSent()) {
                viewStateMutableLiveData.postValue(ViewState.SENT);
            } else {
                viewStateMutableLiveData.postValue(ViewState.REQUEST_ACCESS);
            }
        }
    }

    private void onInstantResponseStatusError(Throwable throwable) {
        // The event carries no payload; the fragment reacts only to its arrival.
        eventErrorOnLoad.postValue(new Event<>(null));
        Timber.e(throwable, "Error while fetching the Instant Response status");
    }

    public void sendEmail() {
        Analytics.logEvent(EventType.INSTANT_RESPONSE_NON_ADMIN_REQUEST_ACCESS_CLICK);
        // Runs with null parameters; the view state changes only on success.
        usecaseHandler.execute(sendRequestEmailUsecase, null)
                .subscribe(new VoidObserver() {
                    @Override
                    public void onSuccess() {
                        viewStateMutableLiveData.postValue(ViewState.SENT);
                    }

                    // On failure the current state is kept, and the failure is recorded only in
                    // analytics and the log.
                    @Override
                    public void onFailed(Throwable e) {
                        Analytics.logEvent(EventType.INSTANT_RESPONSE_REQUEST_SENT_FAILED);
                        Timber.e(e, "Failed to enable instant response");
                    }
                });
    }

    /**
     * Exposed as LiveData, which has no public setter, so observers read states without posting
     * them.
     */
    public LiveData<ViewState> getViewState() {
        return viewStateMutableLiveData;
    }

    public LiveData<Event<Object>> getErrorOnLoad() {
        return eventErrorOnLoad;
    }
}
