/*
 * Finds a single contact for a phone number by running ContactsCommand with the number as its
 * search text, returning the first contact or null when none matches.
 */
package com.prinelin.dialer.service.command.cursor;

import com.prinelin.dialer.service.database.model.Contact;

import io.techery.janet.Command;
import io.techery.janet.Janet;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;

import javax.inject.Inject;

@CommandAction
public class GetContactCommand extends Command<Contact> {
    @Inject
    Janet janet;

    public final String phoneNumber;

    public GetContactCommand(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void run(CommandCallback callback) {
        janet.createPipe(ContactsCommand.class)
                .createObservableResult(new ContactsCommand(phoneNumber))
                .map(command -> {
                    List<Contact> list = command.getResult();
                    // ContactsCommand sorts by display name, so the first match is the
                    // alphabetically first contact whose name or number contains phoneNumber.
                    return list.isEmpty() ? null : list.get(0);
                })
                .subscribe(
                        callback::onSuccess,
                        error -> callback.onFail(error)
                );
    }
}
