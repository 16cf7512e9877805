/*
 * Supplies state and one-shot events to the admin welcome screen. load posts LOADING, then ENABLED
 * when both flags are on. Otherwise it posts TEXTING_ENABLED or TEXTING_DISABLED by the texting
 * flag alone; a failure also gives TEXTING_DISABLED. The start-using click logs an analytics event
 * and runs the enable use case, raising the navigate event on completion. The add-texting click
 * logs an event and raises the open-texting event.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.admin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.EnableInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseAndTextingState;
import com.prinelin.dialer.util.SingleLiveEvent;
import com.prinelin.domain.tracking.EventType;

import javax.inject.Inject;

import timber.log.Timber;

public class WelcomeAdminViewModel extends ViewModel {
    private final UsecaseHandler usecaseHandler;
    private final GetInstantResponseAndTextingState getInstantResponseAndTextingState;
    private final EnableInstantResponseUsecase enableInstantResponseUsecase;
    private final MutableLiveData<ViewState> viewStateLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Void> openTexting = new SingleLiveEvent<>();
    /**
     * Raw type; this class only ever posts null to it, as a signal.
     */
    private final SingleLiveEvent navigateToMessageScreen = new SingleLiveEvent();

    @Inject
    public WelcomeAdminViewModel(UsecaseHandler usecaseHandler,
                          GetInstantResponseAndTextingState getInstantResponseAndTextingState,
                          EnableInstantResponseUsecase enableInstantResponseUsecase) {
        this.usecaseHandler = usecaseHandler;
        this.getInstantResponseAndTextingState = getInstantResponseAndTextingState;
        this.enableInstantResponseUsecase = enableInstantResponseUsecase;
    }

    public LiveData getViewState() {
        return viewStateLiveData;
    }

    public LiveData getOpenTexting() {
        return openTexting;
    }

    public SingleLiveEvent getNavigateToMessageScreen() {
        return navigateToMessageScreen;
    }

    public void onStartUsingButtonClick() {
        Analytics.logEvent(EventType.INSTANT_RESPONSE_ADMIN_START_USING_INSTANT_RESPONSE_BUTTON_CLICK);
        // Completion and errors are handled in the doOn callbacks. The empty subscribe handlers
        // start the work and keep an error from reaching RxJava unhandled.
        usecaseHandler.execute(enableInstantResponseUsecase, null)
                .doOnCompleted(this::onEnableInstantResponseSuccess)
                .doOnError(this::onEnableInstantResponseFailed)
                .subscribe(ignored -> { }, error -> { });
    }

    private void onEnableInstantResponseFailed(Throwable error) {
        Analytics.logEvent(EventType.INSTANT_RESPONSE_ENABLE_RESPONSE_ERROR);
        Timber.e(error, "Failed to enable instant response");
    }

    private void onEnableInstantResponseSuccess() {
        // postValue carries no data and works from whatever thread completion arrives on.
        navigateToMessageScreen.postValue(null);
    }

    public void onAddTextingClick() {
        Analytics.logEvent(EventType.INSTANT_RESPONSE_ADMIN_ADD_TEXTING_CLICK);
        openTexting.call();
    }

    public enum ViewState {
        LOADING, TEXTING_ENABLED, TEXTING_DISABLED, ENABLED
    }

    public void update() {
        load();
    }

    private void load() {
        // Both this and the result use postValue. If the result is posted before LOADING is
        // dispatched, observers see only the result.
        viewStateLiveData.postValue(ViewState.LOADING);
        usecaseHandler.execute(getInstantResponseAndTextingState, new GetInstantResponseAndTextingState.Params())
                .subscribe(it -> {
                    // Example: enabled=false with textingEnabled=true gives TEXTING_ENABLED;
                    // enabled=true with textingEnabled=false gives TEXTING_DISABLED.
                    if (it.isEnabled() && it.isTextingEnabled()) {
                        viewStateLiveData.postValue(ViewState.ENABLED);
                    } else {
                        viewStateLiveData.postValue(it.isTextingEnabled() ? ViewState.TEXTING_ENABLED : ViewState.TEXTING_DISABLED);
                    }
                }, error -> {
                    Timber.e(error, "Failed to load instant response and texting state");
                    // A failed load shows the add-texting prompt, the same as texting being off.
                    viewStateLiveData.postValue(ViewState.TEXTING_DISABLED);
                });
    }
}
