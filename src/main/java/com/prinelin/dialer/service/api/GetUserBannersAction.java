/*
 * Fetches the user's banners from the user service, stores them in the user data helper and then
 * hands the same list to the command callback. A stream error goes straight to the callback as a
 * failure. The subscription is kept in a public composite disposable, which a caller can dispose
 * to drop the pending request.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.common.entities.APIUserBanner;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unused")
@CommandAction
public class GetUserBannersAction extends Command<List<APIUserBanner>> {

    @Inject
    Application application;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    UserService userService;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void run(CommandCallback<List<APIUserBanner>> callback) {

        compositeDisposable.add(
                userService.getUserBanners()
                        .subscribe(
                                banners -> parseUserBanners(callback, banners),
                                throwable -> callback.onFail(throwable)
                        )
        );

    }

    /**
     * Storing comes before reporting, so code reached from onSuccess already finds the banners in
     * the user data helper.
     */
    private void parseUserBanners(CommandCallback<List<APIUserBanner>> callback, List<APIUserBanner> banners) {
        userDataHelper.setUserBanners(banners);
        callback.onSuccess(banners);
    }

}
