/*
 * Shows the message from a successful user-settings sync in a confirmation popup with only an OK
 * button. The constructor subscribes to the command's success stream, skips null or empty results,
 * switches to the main thread and binds the subscription to the activity's lifecycle. The popup
 * view is attached in onResume and detached in onPause, so the activity must call both in step.
 */
package com.prinelin.dialer.ui.util;

import android.text.TextUtils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.ui.activity.BaseActivity;

import io.techery.presenta.mortar.DaggerService;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class SyncPopupHelper {

    private SimplePopupPresenter syncSettingsPopupPresenter;
    private SimpleConfirmerPopup confirmer;

    public SyncPopupHelper(BaseActivity activity) {
        syncSettingsPopupPresenter = new SimplePopupPresenter();
        confirmer = new SimpleConfirmerPopup(activity);
        ((AppComponent) DaggerService.getDaggerComponent(activity.getApplication()))
                .provideSyncUserSettingsCommand()
                .observeSuccessWithReplay()
                .map(SyncUserSettingsCommand::getResult)
                .filter(result -> !TextUtils.isEmpty(result))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(result -> {
                    syncSettingsPopupPresenter.show(new Confirmation.Builder(activity)
                            .setBody(result)
                            .setPositive(R.string.ok)
                            .build());
                }, throwable -> {
                    // Stream errors are only logged at debug level. No popup is shown, and under
                    // Rx rules the subscription ends.
                    Timber.d(throwable, "SyncPopupHelper:observeSuccessWithReplay");
                });
    }

    public void onResume() {
        syncSettingsPopupPresenter.takeView(confirmer);
    }

    public void onPause() {
        syncSettingsPopupPresenter.dropView(confirmer);
    }
}
