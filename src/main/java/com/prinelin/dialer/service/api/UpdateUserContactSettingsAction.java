/*
 * Saves the user's contact settings on the server and, once the server accepts them, copies both
 * flags into the cached user details held by UserDataHelper. The constructor normalizes the pair
 * before anything is sent. A failed request leaves the cached details unchanged.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

@CommandAction
public class UpdateUserContactSettingsAction extends Command<Boolean> {
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    Application application;
    @Inject
    UserService userService;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public Boolean ghContactsEnabled;
    public Boolean ghContactsDefaultStoreLocation;

    public UpdateUserContactSettingsAction(Boolean ghContactsEnabled, Boolean ghContactsDefaultStoreLocation) {
        this.ghContactsEnabled = ghContactsEnabled;
        this.ghContactsDefaultStoreLocation = ghContactsDefaultStoreLocation;

        // Disabling contacts forces the default-store flag off, so (false, true) becomes (false,
        // false). A null ghContactsEnabled throws on unboxing here.
        if (!ghContactsEnabled) {
            this.ghContactsDefaultStoreLocation = false;
        }

    }


    @Override
    public void run(CommandCallback<Boolean> callback) {
        compositeDisposable.add(userService.updateUserContactSettings(ghContactsEnabled, ghContactsDefaultStoreLocation)
                .subscribe(v -> {
                            // Written only in the success branch, so the cached details reflect
                            // only values the server accepted.
                            userDataHelper.getUserDetails().GHContactsStoreAsDefault = ghContactsDefaultStoreLocation;
                            userDataHelper.getUserDetails().GHContactsEnabled = ghContactsEnabled;
                            callback.onSuccess(true);
                        },
                        e -> callback.onFail(e)
                ));

    }
}
