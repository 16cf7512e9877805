/*
 * Registers the user's own cell number as a trusted number for the selected extension and access
 * point, then stores the phone number, access point and extension in app settings. run first
 * checks that all selections exist, copies the extension's id and VPS id onto the access point
 * object, and sends them with both phone numbers to UserService. Success and failure are both
 * reported to Analytics under the same event name.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.business.AppSettings;
import com.common.dacmobile.UserService;
import com.common.entities.APIAccessPoint;
import com.common.entities.APIExtension;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

@CommandAction
public class SaveUserDetailsAction extends Command<Boolean> {
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    Application application;
    @Inject
    UserService userService;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void run(CommandCallback<Boolean> callback) {
        // Fails fast when hasSelectedSettings is false, so no request is sent and nothing is
        // saved.
        if (!userDataHelper.hasSelectedSettings()) {
            callback.onFail(new Throwable("Call this action, only if all settings have been set up"));
            return;
        }

        final APIExtension selectedExtension = userDataHelper.getSelectedExtension();
        final String myPhoneNumber = userDataHelper.getMyCellNumber();
        final APIAccessPoint selectedAccessPoint = userDataHelper.getSelectedAccessPoint();
        // The access point object returned by the helper is modified in place. The request below
        // reads its VPS id and extension id from it, so these two setters must run first.
        selectedAccessPoint.setExtensionId(selectedExtension.getId());
        selectedAccessPoint.setVpsId(selectedExtension.getVpsId());
        compositeDisposable.add(
                userService.createTrustedNumber(selectedAccessPoint.getVpsId().toString(), selectedAccessPoint.getExtensionId().toString(), myPhoneNumber, selectedAccessPoint.getNumber().PhoneNumber)
                        .subscribe(v -> {
                                    if (v.getSuccess()) {
                                        // The callback fires before the three values are written
                                        // to AppSettings.
                                        callback.onSuccess(true);
                                        AppSettings.saveMyPhoneNumber(application, myPhoneNumber);
                                        AppSettings.saveAccessPointID(application, selectedAccessPoint.getId());
                                        AppSettings.saveExtensionID(application, selectedExtension.getId());

                                    } else {
                                        // A reply with getSuccess false is reported as a failure
                                        // and saves nothing.
                                        callback.onFail(new Throwable("CreateTrustedNumberAction failed"));
                                    }
                                    Analytics.logAPIEvent("Create Trust Number", v.getSuccess());
                                },
                                e -> {
                                    // Transport or parsing errors are replaced by the same generic
                                    // message, so the original cause does not reach the callback.
                                    callback.onFail(new Throwable("CreateTrustedNumberAction failed"));
                                    Analytics.logAPIEvent("Create Trust Number", false);
                                })
        );
    }
}
