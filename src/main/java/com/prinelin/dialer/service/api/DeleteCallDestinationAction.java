/*
 * Deletes one call-forwarding destination of an extension through CoreService. It then hands the
 * extension configuration returned by the server to CallForwardingHelper. Only after that does it
 * report true. A failed request reaches onFail and leaves forwarding state untouched.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.CoreService;
import com.common.entities.APICallForwardingDestination;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

@CommandAction
public class DeleteCallDestinationAction extends Command<Boolean> {

    @Inject
    CallForwardingHelper callingForwardingManager;

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    CoreService coreService;

    /**
     * Both ids are copied from the destination at construction, so later changes to that object do
     * not affect the request.
     */
    public final UUID extensionID;
    public final UUID callDestinationID;
    public CompositeDisposable compositeDisposable;


    public DeleteCallDestinationAction(APICallForwardingDestination callDestination){
        compositeDisposable = new CompositeDisposable();
        this.extensionID = callDestination.getExtensionID();
        this.callDestinationID = callDestination.getId();
    }

    @Override
    public void run(CommandCallback<Boolean> callback) {
        UUID vpsid = userDataHelper.getVpsId();
        compositeDisposable.add(coreService.deleteCallDestination(vpsid, extensionID, callDestinationID)
                .subscribe(o -> {
                    // Wraps the single returned extension config in a list because
                    // setCallForwarding takes a list.
                    List configs = new ArrayList<>();
                    configs.add(o.getExtensionConfig());
                    callingForwardingManager.setCallForwarding(configs);
                    // Success is reported only after forwarding state has been updated, so
                    // listeners see the new configuration.
                    callback.onSuccess(true);
                }, callback::onFail));
    }

}
