/*
 * Requests the user's onboarding progress from the user service. On success it logs the API event,
 * publishes the result in the shared data singleton and reports it to the callback. On error it
 * logs the event as failed and passes the throwable to the callback. The pending subscription
 * lives in a public composite disposable.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.SharedData;
import com.common.dacmobile.UserService;
import com.common.entities.APIUserOnboardingProgress;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

@SuppressWarnings("unused")
@CommandAction
public class GetUserOnboardingProgressAction extends Command<APIUserOnboardingProgress> {

    @Inject Application application;
    @Inject UserDataHelper userDataHelper;
    @Inject UserService userService;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void run(CommandCallback<APIUserOnboardingProgress> callback) {

        compositeDisposable.add(
                userService.getOnboardingProgress()
                .subscribe(
                        userOnboardingProgress -> {
                            Analytics.logAPIEvent("getOnboardingProgress", true);
                            // Publishing to the singleton before onSuccess lets code reached from
                            // the callback read the fresh progress there.
                            SharedData.singleton().userOnboardingProgress = userOnboardingProgress;
                            callback.onSuccess(userOnboardingProgress);
                        },
                        throwable -> {
                            Analytics.logAPIEvent("getOnboardingProgress", false);
                            callback.onFail(throwable);
                        }
                )
        );

    }

}
