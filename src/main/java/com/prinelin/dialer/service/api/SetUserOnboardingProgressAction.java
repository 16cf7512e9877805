/*
 * Tells the server that the user has finished onboarding. Once it replies, it marks the shared
 * onboarding progress complete and then reports success. The reply value is ignored, and any error
 * is passed straight to onFail and leaves the shared state untouched.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.SharedData;
import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

@CommandAction
public class SetUserOnboardingProgressAction extends Command<Boolean> {
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    Application application;
    @Inject
    UserService userService;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void run(CommandCallback<Boolean> callback) {

        compositeDisposable.add(userService.setOnboardingProgress().subscribe(r -> {

            SharedData.singleton().userOnboardingProgress
                    .setComplete();
            callback.onSuccess(true);
        }, callback::onFail));

    }
}
