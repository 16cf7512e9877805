/*
 * Combines three inputs into one ViewState published through LiveData: whether instant response is
 * available, the instant response and texting flags, and the user's admin flag. When the feature
 * is off, update sets EMPTY at once. Otherwise it runs the state use case through UsecaseHandler
 * and posts the derived state from the result or error callback. A failed lookup counts as both
 * flags off.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseAndTextingState;

import javax.inject.Inject;

import timber.log.Timber;

public class WelcomeActivityViewModel extends ViewModel {
    private final UsecaseHandler usecaseHandler;
    private final MutableLiveData<ViewState> viewStateLiveData = new MutableLiveData<>();
    private final UserDataHelper userDataHelper;
    private final GetInstantResponseAndTextingState getInstantResponseAndTextingState;

    @Inject
    public WelcomeActivityViewModel(UsecaseHandler usecaseHandler, UserDataHelper userDataHelper, GetInstantResponseAndTextingState getInstantResponseAndTextingState) {
        this.usecaseHandler = usecaseHandler;
        this.userDataHelper = userDataHelper;
        this.getInstantResponseAndTextingState = getInstantResponseAndTextingState;
    }

    public LiveData<ViewState> getViewStateLiveData() {
        return viewStateLiveData;
    }

    public void update(boolean instantResponseFeatureAvailable) {
        if (instantResponseFeatureAvailable) {
            // postValue works from any thread, so this does not depend on which thread the use
            // case reports on. The admin flag is read when the result arrives, not when update is
            // called.
            usecaseHandler.execute(getInstantResponseAndTextingState, new GetInstantResponseAndTextingState.Params()).subscribe(it ->
                            viewStateLiveData.postValue(getViewState(userDataHelper.getUserDetails().isAdmin(), it.isEnabled(), it.isTextingEnabled())),
                    it -> {
                        viewStateLiveData.postValue(getViewState(userDataHelper.getUserDetails().isAdmin(), false, false));
                        Timber.e(it);
                    });
        } else {
            // setValue delivers at once on the calling thread, which LiveData requires to be the
            // main thread.
            viewStateLiveData.setValue(ViewState.EMPTY);
        }
    }

    /**
     * ENABLED needs both flags. For example, enabled=true, textingEnabled=false and isAdmin=true
     * give DISABLED_ADMIN. NOT_AVAILABLE is never returned here or set anywhere in this class.
     */
    private ViewState getViewState(boolean isAdmin, boolean enabled, boolean textingEnabled) {
        if (enabled && textingEnabled) {
            return ViewState.ENABLED;
        } else {
            if (isAdmin) {
                return ViewState.DISABLED_ADMIN;
            } else {
                return ViewState.DISABLED_NON_ADMIN;
            }
        }
    }

    public enum ViewState {
        ENABLED, DISABLED_ADMIN, DISABLED_NON_ADMIN, EMPTY, NOT_AVAILABLE
    }
}
