/*
 * Fetches the extension list for the user's VPS id from the core service, stores it in
 * UserDataHelper and reports it through the Janet command callback. The three collaborators are
 * set by field injection before run is called.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.entities.APIExtension;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;

import javax.inject.Inject;

@CommandAction
public class GetExtensionCommand extends Command<List<APIExtension>> {
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    Application app;
    @Inject
    CoreService coreService;
    @Inject
    UserDataHelper userDataHelper;

    public GetExtensionCommand() {
    }

    @Override
    public void run(CommandCallback callback) {
        compositeDisposable.add(coreService.getExtensions(userDataHelper.getVpsId())
                .subscribe(result -> {
                    // The list is stored before onSuccess, so the saved value is already in place
                    // when success is reported.
                    userDataHelper.setExtensions(result);
                    callback.onSuccess(result);
                }, callback::onFail));
    }
}
