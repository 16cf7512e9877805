/*
 * Asks the auth service to send a password reset for the given username. The command reports true
 * only when the response's success flag is set.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.AuthService;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

@CommandAction
public class RestorePasswordCommand extends Command<Boolean> {
    @Inject
    Application application;
    @Inject
    AuthService authService;

    public String username;
    public CompositeDisposable compositeDisposable;
    public Throwable actionThrowable;

    public RestorePasswordCommand(String username) {
        compositeDisposable = new CompositeDisposable();
        this.username = username;
        // One Throwable is created per command and used both for a false success flag and for any
        // remote error, so callers always see this same message.
        actionThrowable = new Throwable("Restore password error");
    }

    @Override
    public void run(final CommandCallback callback) {
        compositeDisposable.add(authService.requestPasswordReset(username)
                .subscribe(apiSuccessObject -> {
                    if (apiSuccessObject.getSuccess()) {
                        callback.onSuccess(apiSuccessObject.getSuccess());
                    } else {
                        callback.onFail(actionThrowable);
                    }
                }, remoteError -> callback.onFail(actionThrowable)));
    }
}
