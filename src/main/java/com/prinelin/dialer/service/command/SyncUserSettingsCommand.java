/*
 * Refreshes the user's account data, then checks that the selected extension and outgoing access
 * point still exist and reports what changed. run loads full user details, then call forwarding
 * for the valid extensions, then zips two existence checks. Side effects of those checks pick the
 * first available extension or access point when the saved one is gone. The callback receives a
 * message naming what was replaced, null when both still exist, or an empty string when the
 * account is canceled.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.business.AppSettings;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.ui.util.PhoneHelper;

import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.Janet;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@CommandAction
public class SyncUserSettingsCommand extends Command<String> {

    @Inject
    Application app;
    @Inject
    PhoneHelper phoneHelper;

    @Inject
    Janet janet;

    @Inject
    UserDataHelper userDataHelper;


    @Override
    public void run(CommandCallback callback) {
        // Both pipes use Schedulers.immediate(), so each chained action is started on the thread
        // already running this command.
        ActionPipe<LoadFullUserDetailsCommand> loadFullUserDetailsPipe = janet.createPipe(LoadFullUserDetailsCommand.class, Schedulers.immediate());
        ActionPipe<GetCallForwardingAction> loadCallForwardingDetailsPipe = janet.createPipe(GetCallForwardingAction.class, Schedulers.immediate());
        loadFullUserDetailsPipe.createObservableResult(new LoadFullUserDetailsCommand())
            .flatMap(command -> {
                // A canceled account skips the call forwarding load and emits an empty string, and
                // the next step short-circuits again on the same check.
                if (userDataHelper.isUserAccountStatusCanceled()) {
                    return Observable.just("");
                }
                return loadCallForwardingDetailsPipe.createObservableResult(new GetCallForwardingAction(userDataHelper.getValidExtensions()));
        })
            .flatMap(result -> {
                if (userDataHelper.isUserAccountStatusCanceled()) {
                    return Observable.just("");
                }
                return Observable.zip(
                        getExistExtensionObservable().doOnNext(exists -> checkSelectedExtension(exists)),
                        getExistAPObservable().doOnNext(exists -> checkSelectedAP(exists)),
                        (b1, b2) -> {
                            // Example: the selected extension is gone (b1 false) but the outgoing
                            // number still matches an access point (b2 true), which gives the
                            // extension message; both true gives null.
                            if (!b1 && !b2) {
                                return getString(R.string.settings_changed_message);
                            } else if (!b1) {
                                return getString(R.string.extension_changed_message);
                            } else if (!b2) {
                                return getString(R.string.access_point_changed_message);
                            } else {
                                return null;
                            }
                        });
            })
            .distinctUntilChanged()
            .subscribe(
                callback::onSuccess,
                error -> {
                    Timber.d(error, "loadFullUserDetailsPipe");
                    callback.onFail(error);
                }
            );
    }

    /**
     * Flattens the sorted extension lists and emits true once any extension's id equals the
     * selected extension's id, false if none does.
     */
    public final Observable<Boolean> getExistExtensionObservable() {
        return userDataHelper.getSortedExtensions()
            .flatMap(extensions -> Observable.from(extensions))
            .exists(extension -> userDataHelper.getSelectedExtension().getId().equals(extension.getId()));
    }

    /**
     * When exists is false, takes the first extension of each list getSortedExtensions emits and
     * makes it the selected one; when true, nothing passes the filter.
     */
    public final Subscription checkSelectedExtension(Boolean exists) {
        return userDataHelper.getSortedExtensions()
            .filter(extensions -> !exists)
            .flatMap(extensions -> Observable.from(extensions).take(1))
            .subscribe(
                extension -> userDataHelper.setExtension(extension)
            );
    }

    public final Observable<Boolean> getExistAPObservable() {
        // Both sides go through cleanNumber, so formatting differences between the stored access
        // point number and the saved outgoing number do not break the match.
        return Observable.from(userDataHelper.getAccessPoints())
            .exists(ap -> phoneHelper.cleanNumber(ap.getNumber().getPhoneNumber())
                .equals(phoneHelper.cleanNumber(AppSettings.loadOutGoingNumber(app)))
            );
    }

    public final Subscription checkSelectedAP(Boolean exists) {
        return Observable.from(userDataHelper.getAccessPoints())
            .filter(ap -> !exists)
            .take(1)
            .subscribe(
                ap -> {
                    // The cleaned number is saved as the outgoing number so a later
                    // getExistAPObservable check matches this access point.
                    userDataHelper.setSelectedAccessPoint(ap);
                    AppSettings.saveOutGoingNumber(app, phoneHelper.cleanNumber(ap.getNumber().getPhoneNumber()));
                }
            );
    }

    public final String getString(int resourseId) {
        return app.getString(resourseId);
    }
}
