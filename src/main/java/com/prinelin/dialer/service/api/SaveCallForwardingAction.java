/*
 * Saves call forwarding settings for one or more extensions on the server and reports whether
 * every save succeeded. run reads the VPS id once and sends one save request per entry. As each
 * response arrives, its extension config is pushed into the forwarding helper, and the results are
 * folded into one Boolean for the command callback. compositeDisposable holds the subscription so
 * the caller can dispose of requests still in flight.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.entities.APICallForwarding;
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

@SuppressWarnings("WeakerAccess")
@CommandAction
public class SaveCallForwardingAction extends Command<Boolean> {

    public final List<APICallForwarding> forwarding;
    @Inject
    Application application;
    @Inject
    CoreService coreService;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    CallForwardingHelper callingForwardingHelper;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    public SaveCallForwardingAction(List<APICallForwarding> forwarding) {
        this.forwarding = forwarding;
    }

    public SaveCallForwardingAction(APICallForwarding forwarding) {
        // Arrays.asList gives a fixed-size one-element list, so the single-entry form runs through
        // the same path as the list form.
        this(Arrays.asList(forwarding));
    }



    @Override
    public void run(CommandCallback<Boolean> callback) {
        UUID vpsId = userDataHelper.getVpsId();

        // flatMap merges responses as they arrive, so helper updates can happen in a different
        // order than the input list. all() emits false at the first response whose result is not
        // TRUE, and emits true for an empty list. Any request error goes to onFail instead.
        compositeDisposable.add(
                Observable.fromIterable(forwarding)
                        .flatMap(f -> coreService.saveCallForwardingSettings(vpsId, f.getExtensionID(), f))
                        .map(r -> {
                                List extConfigList = new ArrayList<>();
                                extConfigList.add(r.getExtensionConfig());
                                callingForwardingHelper.setCallForwarding(extConfigList); // Update single entry
                                return r;
                        })
                        .all(r -> Boolean.TRUE.equals(r.getResult()))
                        .subscribe(
                                allSaved -> callback.onSuccess(allSaved),
                                callback::onFail
                        )
        );
    }

}
