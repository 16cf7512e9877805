/*
 * Loads the instant response messages for the settings screen and exposes them, a load error text
 * and a loading flag as LiveData. load marks loading, runs the get-messages use case through
 * UsecaseHandler with a forced reload, and routes each outcome to a callback that posts the
 * result; every outcome also posts loading false. The constructor starts the first load, and
 * Factory hands ViewModelProvider the single injected instance.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.entities.InstantResponseMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseMessageUsecase;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseToAllItem;
import com.prinelin.dialer.util.SingleLiveEvent;

import java.util.List;

import javax.inject.Inject;

public class InstantResponseMessageViewModel extends AndroidViewModel {

    private MutableLiveData messages = new MutableLiveData();
    private SingleLiveEvent errorMessage = new SingleLiveEvent();
    private SingleLiveEvent loading = new SingleLiveEvent();

    private final GetInstantResponseMessageUsecase getInstantResponseMessageUsecase;
    private final SaveInstantResponseToAllItem saveInstantResponseToAllItem;
    private final UsecaseHandler usecaseHandler;
    private final UserDataHelper userDataHelper;

    @Inject
    public InstantResponseMessageViewModel(@NonNull Application application, SaveInstantResponseToAllItem saveInstantResponseToAllItem,
                                           GetInstantResponseMessageUsecase getInstantResponseMessageUsecase, UsecaseHandler usecaseHandler, UserDataHelper userDataHelper) {
        super(application);
        this.getInstantResponseMessageUsecase = getInstantResponseMessageUsecase;
        this.saveInstantResponseToAllItem = saveInstantResponseToAllItem;
        this.usecaseHandler = usecaseHandler;
        this.userDataHelper = userDataHelper;
        load();
    }

    public void load(){
        loading.postValue(true);
        // postValue is used throughout because the subscription callbacks may run off the main
        // thread; observers still receive the values on the main thread.
        usecaseHandler.execute(getInstantResponseMessageUsecase, CachePolicy.FORCE_RELOAD).subscribe(this::onLoadedDataReceived, this::onLoadFailed, this::onLoadFinished);
    }

    private void onLoadedDataReceived(List<InstantResponseMessage> instantResponseMessages){
        messages.postValue(instantResponseMessages);
        loading.postValue(false);
    }

    /**
     * Posts the error and resets loading.
     */
    private void onLoadFailed(Throwable error){
        // The throwable is not shown; the user always sees the same load-failed text.
        errorMessage.postValue(getApplication().getString(R.string.instant_response_message_error_load_failed));
        loading.postValue(false);
    }

    /**
     * Also resets loading when the stream completes, even after the data callback has already
     * reset it.
     */
    private void onLoadFinished(){
        loading.postValue(false);
    }

    public LiveData getMessages() {
        return messages;
    }

    public LiveData getErrorMessage() {
        return errorMessage;
    }

    public LiveData isLoading(){
        return loading;
    }

    public static final class Factory implements ViewModelProvider.Factory {
        /**
         * The same injected instance is handed out for every matching create call.
         */
        private final InstantResponseMessageViewModel viewModel;

        @Inject
        public Factory(InstantResponseMessageViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Matches when modelClass is this view model's class or a subclass of it; any other
            // class gets null.
            if (viewModel.getClass().isAssignableFrom(modelClass)) {
                return (T) viewModel;
            }
            return null;
        }
    }
}
