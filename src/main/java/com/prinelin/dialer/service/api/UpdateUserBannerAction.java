/*
 * Sends a user's action on a banner to the server. Callers set bannerUUID and bannerAction through
 * the setters, and run then passes the UUID as a string, with the action, to UserService. Success
 * is logged to Analytics and reported as true; errors go to onFail without an analytics event.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.common.entities.APIUserBanner;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.UUID;

import javax.inject.Inject;

@CommandAction
public class UpdateUserBannerAction extends Command<Boolean> {
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    Application application;
    @Inject
    UserService userService;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UUID bannerUUID;
    public APIUserBanner.BannerAction bannerAction;

    public void setBannerUUID(UUID bannerUUID) {
        this.bannerUUID = bannerUUID;
    }

    public void setBannerAction(APIUserBanner.BannerAction bannerAction) {
        this.bannerAction = bannerAction;
    }


    @Override
    public void run(CommandCallback<Boolean> callback) {

        // bannerUUID must be set before run, since toString is called on it directly.
        compositeDisposable.add(userService.updateUserBanners(bannerUUID.toString(), bannerAction)
                .subscribe(v -> {
                            Analytics.logAPIEvent("Update User Banner", true);
                            callback.onSuccess(true);
                        },
                        e -> callback.onFail(e)
                ));

    }

}
