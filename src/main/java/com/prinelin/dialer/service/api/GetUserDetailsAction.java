/*
 * Loads the user's details from the user service, logs the call, stores the details in the user
 * data helper and reports them through the callback. For an admin, the list of all users in the
 * account is fetched and stored first, and success is reported only after that second request; if
 * it fails, the command fails. An error on the first request also fails the command. Separately,
 * cached details whose product GUID differs from one fixed value, for a logged-in user, are
 * reported immediately and set isProductGuidChanged.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.common.entities.APIUserDetails;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

@SuppressWarnings("unused")
@CommandAction
public class GetUserDetailsAction extends Command<APIUserDetails> {

    @Inject Application application;
    @Inject UserDataHelper userDataHelper;
    @Inject UserService userService;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set only by the cached-details path in run, and nothing in this class resets it, so it stays
     * true once set on an instance.
     */
    public boolean isProductGuidChanged;

    @Override
    public void run(CommandCallback<APIUserDetails> callback) {

        compositeDisposable.add(
                userService.getUserDetails()
                .subscribe(
                        userDetails -> {
                            Analytics.logAPIEvent("Get User Details", true);
                            userDataHelper.setUserDetails(userDetails);
                            // The admin path nests the second subscription inside the first, so
                            // the account users are stored before the details reach the callback.
                            if (userDetails.isAdmin()) {
                                compositeDisposable.add(
                                        userService.getAllUsersInAccount()
                                                .subscribe(
                                                        users -> {
                                                            Analytics.logAPIEvent("Get All Users In Account", true);
                                                            userDataHelper.setAllUsersInAccount(users);
                                                            callback.onSuccess(userDetails);
                                                        },
                                                        throwable -> callback.onFail(throwable)
                                                )
                                );
                            }
                            else {
                                callback.onSuccess(userDetails);
                            }
                        },
                        throwable -> callback.onFail(throwable)
                )
        );

        // This block reads the details held in the user data helper at this point, not necessarily
        // those from the request above, which may still be pending. Both the cached details and
        // their ProductGuid must be non-null before the comparison.
        if (userDataHelper.getUserDetails() != null &&
                userDataHelper.getUserDetails().ProductGuid != null) {
            if (!userDataHelper.getUserDetails().ProductGuid.equals("9b1b8c63-1354-2078-e053-0100007f2fee") && userDataHelper.isLoggedIn()) {
                isProductGuidChanged = true;
                callback.onSuccess(userDataHelper.getUserDetails());
            }
        }

    }

    public boolean isProductGuidChanged() {
        return isProductGuidChanged;
    }

}
