/*
 * Saves one or more call forwarding destinations for the user's VPS id through the core service
 * and reports true only when the server accepted all of them. Each destination becomes its own
 * request. Every response is logged, and its extension configuration is passed to the call
 * forwarding helper as a one-element list. The responses are then collected, and an error from any
 * request fails the whole command.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.entities.APICallForwardingDestination;
import com.common.entities.SaveCallForwardingSettingResponse;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

@SuppressWarnings("unused")
@CommandAction
public class SaveCallDestinationAction extends Command<Boolean> {

    @Inject Application application;
    @Inject CallForwardingHelper callingForwardingHelper;
    @Inject UserDataHelper userDataHelper;
    @Inject CoreService coreService;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public List<APICallForwardingDestination> destinationList;
    
    public SaveCallDestinationAction(List<APICallForwardingDestination> destinationList) {
        this.destinationList = destinationList;
    }

    /**
     * Wraps a single destination in a fixed-size one-element list.
     */
    public SaveCallDestinationAction(APICallForwardingDestination destination) {
        this(Arrays.asList(destination));
    }

    @Override
    public void run(CommandCallback<Boolean> callback) {

        UUID vpsId = userDataHelper.getVpsId();

        // With an empty destination list, fromIterable completes at once, toList yields an empty
        // list and allMatch returns true, so the command reports success without any request. With
        // results true and false, it fails.
        compositeDisposable.add(
                Observable.fromIterable(destinationList)
                        .flatMap(dest -> coreService.saveCallDestination(vpsId, dest))
                        .map(data -> {
                            Analytics.logAPIEvent("Save Call Destination", data.getResult());
                            List callForwardingSettings = new ArrayList<>();
                            callForwardingSettings.add(data.getExtensionConfig());
                            callingForwardingHelper.setCallForwarding(callForwardingSettings);
                            return data;
                        })
                        .toList()
                        .subscribe(
                                (v) -> {
                                    // A destination the server refused (result false) fails the save.
                                    if (v.stream().allMatch(SaveCallForwardingSettingResponse::getResult)) callback.onSuccess(true);
                                    else callback.onFail(new IllegalStateException("Save Call Destination: refused"));
                                },
                                callback::onFail
                        )
        );

    }

}
