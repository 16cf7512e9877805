/*
 * Looks up a display name for a phone number through a caller-name service as a Janet command. run
 * parses the stored number with the user's current locale, sends the parsed number to the service
 * and passes the returned name to onSuccess, or any error to onFail. The resulting subscription is
 * kept in compositeDisposable.
 */
package com.prinelin.dialer.service.command;

import com.common.dacmobile.ThirdPartyService;
import com.common.entities.PhoneNumber;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

@CommandAction
public class GetCallerNameCommand extends Command<String> {
    @Inject UserDataHelper userDataHelper;
    @Inject ThirdPartyService thirdPartyService;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public String number;

    public GetCallerNameCommand(String number) {
        this.number = number;
    }

    @Override
    public void run(CommandCallback<String> callback) {
        PhoneNumber phoneNumber = PhoneNumber.FromString(number, userDataHelper.getCurrentLocale());
        compositeDisposable.add(thirdPartyService.getCallerName(phoneNumber.getPhoneNumber())
                .subscribe(
                        numberResponse -> callback.onSuccess(numberResponse.getName()),
                        callback::onFail));

    }
}
