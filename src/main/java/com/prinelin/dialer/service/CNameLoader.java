/*
 * Fills in display names for calls, conversations and messages. A matching local contact always
 * wins; only when none matches and caller-name lookup is enabled does it ask the network through
 * GetCallerNameCommand. Lookup results are cached in preferences keyed by the formatted number,
 * and numbers whose lookup is in flight are tracked in loadingNumbers, so concurrent callers share
 * one request. Each load method mutates the object it is given and returns an Observable that
 * emits that same object. The constructor needs a context whose Dagger component is an
 * ActivityComponent.
 */
package com.prinelin.dialer.service;

import android.app.Application;
import android.content.Context;

import com.common.entities.APICall;
import com.common.entities.APIMessage;
import com.common.entities.PhoneNumber;
import com.common.unified_conversations.UnifiedConversationsData;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.command.GetCallerNameCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;

import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.presenta.mortar.DaggerService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class CNameLoader {

    @Inject
    PhoneHelper phoneHelper;
    @Inject
    Application app;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    ApiCallHelper apiCallHelper;

    @Inject
    ActionPipe<GetCallerNameCommand> getCallerNamePipe;
    @Inject
    RxPreferences prefs;
    @Inject
    ContactRepository contactRepository;

    /**
     * Mirrors the cnamEnabled integer preference: true only while it equals 1, so 0, 2 or any
     * other value turns lookups off.
     */
    public boolean cnamEnabled;
    /**
     * Maps each number to the subject delivering a lookup still in flight; the map is synchronized
     * so that puts and reads from different threads do not corrupt it.
     */
    public Map<String, PublishSubject<String>> loadingNumbers;
    @Inject
    ContactHelper contactHelper;

    public CNameLoader(Context context) {
        ((ActivityComponent) DaggerService.getDaggerComponent(context)).inject(this);
        this.loadingNumbers = Collections.synchronizedMap(new HashMap<>());
        // The subscription stays live for the object's lifetime, so a later change to the
        // preference flips cnamEnabled without recreating the loader.
        prefs.getInteger("cnamEnabled", 0).asObservable().subscribe(s -> {
            cnamEnabled = s == 1;
        });
    }

    public Observable<APICall> loadCallName(APICall call) {
        Observable<APICall> observable = Observable.just(call);

        String number = apiCallHelper.getNumber(call);
        Contact contact = contactRepository.getContactByPhone(number);
        // An outbound call shows the contact as the called party; an inbound call shows it as the
        // caller.
        if (contact != null) {
            String name = contact.getContactFullName();
            if (apiCallHelper.isOutbound(call)) {
                call.setCalledName(name);
            } else {
                call.setCallerName(name);
            }

            return observable.map(c -> call);
        } else if (!cnamEnabled) {
            return observable;
        } else if (!apiCallHelper.isCallConnected(call)) {
            return observable;
        } else {
            return observeCNAM(apiCallHelper.getOtherUserNumber(call))
                    .doOnNext(call::setOtherUserCNAM)
                    .map(s -> call);
        }
    }

    public Observable<UnifiedConversationsData> loadConversationName(UnifiedConversationsData data) {
        // For a group the name is rebuilt from scratch: it is cleared, then each member's name is
        // appended in turn. The stream emits the same data object once per member, each time
        // carrying the names appended so far.
        if (data.isGroupMessage() && data.getGroupNumbers() != null) {
            data.setName("");
            return Observable.from(data.getGroupNumbers())
                    .flatMap(phoneNumber -> processContactNameFromPhoneNumber(phoneNumber, data)).asObservable();
        }
        return processContactNameFromPhoneNumber(data.getOtherNumber(), data);
    }

    public final Observable<UnifiedConversationsData> processContactNameFromPhoneNumber(String phoneNumber, UnifiedConversationsData data) {
        Contact contact = contactRepository.getContactByPhone(phoneNumber);
        String previousValue = data.getName();
        if (contact != null) {
            // Group names are joined with ", ": for example, a previous value "Ann" and the
            // contact "Bob" give "Ann, Bob".
            if (data.isGroupMessage() && previousValue != null && !previousValue.isEmpty()) {
                data.setName(previousValue + ", " + contact.getContactFullName());
            } else {
                data.setName(contact.getContactFullName());
            }
            data.setFirstName(contact.getGivenName());
            data.setLastName(contact.getFamilyName());
            data.setCompany(contact.getOrganizationName());

            return Observable.just(data);
        } else if (data.isGroupMessage()) {
            String formattedNumber = phoneHelper.formatNumber(phoneNumber);
            if (previousValue != null && !previousValue.isEmpty()) {
                data.setName(previousValue + ", " + formattedNumber);
            } else {
                data.setName(formattedNumber);
            }
        }
        if (!cnamEnabled) {
            return Observable.just(data);
        } else {
            // A cached preference stream emits again on every change, so this doOnNext may run
            // more than once. In a group it swaps the formatted number for the looked-up name, so
            // "Ann, F" with the name "Carl" becomes "Ann, Carl". A failed lookup's empty string
            // removes the number, and text already replaced is left alone.
            return this.observeCNAM(phoneNumber).doOnNext(cnamName -> {
                if (data.isGroupMessage()) {
                    String currentValue = data.getName();
                    String formattedNumber = phoneHelper.formatNumber(phoneNumber);
                    if (currentValue != null && formattedNumber != null && currentValue.contains(formattedNumber)) {
                        data.setName(currentValue.replace(formattedNumber, cnamName));
                    }
                } else {
                    data.setName(cnamName);
                }
            }).map(s -> data).doOnError(error -> {
                Timber.e(error, "Error loading conversation name");
            });
        }
    }

    public Observable<APIMessage> loadMessageName(APIMessage message) {
        String number = message.getCallerId();
        Contact contactEntity = contactRepository.getContactByPhone(number);

        if (contactEntity != null) {
            message.setCallerIdNamePretty(contactEntity.getContactFullName());
            return Observable.just(message);
        } else if (cnamEnabled && StringUtils.isEmpty(message.getCallerIdNamePretty())) {
            return observeCNAM(message.getCallerId()).doOnNext(message::setCallerCNAM).map(s -> message);
        } else {
            return Observable.just(message);
        }
    }

    public final Observable<String> observeCNAM(String number) {
        Preference<String> nameNumberPref = getCNAMNameForNumber(number);
        // Any stored value counts as set, including the empty string left by a failed or null
        // lookup, so a number is not requested again once a result is stored.
        if (nameNumberPref.isSet()) {
            return nameNumberPref.asObservable();
        } else {
            // Only the first caller for a number starts the command. Later callers, while it runs,
            // get the same PublishSubject, which does not replay, so they see only values emitted
            // after they subscribe.
            if (!loadingNumbers.containsKey(number)) {
                if (number == null) {
                    nameNumberPref.set("");
                    return nameNumberPref.asObservable();
                } else {
                    // The result goes both to waiting subscribers and into the preference. On
                    // error both get an empty string, so callers receive "" rather than an error.
                    // The subject is never completed, so the returned stream does not end.
                    getCallerNamePipe.createObservableResult(new GetCallerNameCommand(number))
                            .map(Command::getResult)
                            .subscribe(name -> {
                                loadingNumbers.get(number).onNext(name);
                                nameNumberPref.set(name);
                            }, e -> {
                                Timber.e(e);
                                loadingNumbers.get(number).onNext("");
                                nameNumberPref.set("");
                            });
                }
                loadingNumbers.put(number, PublishSubject.create());
            }
            return loadingNumbers.get(number);
        }
    }

    public Preference<String> getCNAMNameForNumber(String phoneNumber) {
        // Keys on the number as formatted for the user's current locale, so the key for the same
        // raw number can change with the locale; an unset key reads as "".
        String num = PhoneNumber.FromString(phoneNumber, userDataHelper.getCurrentLocale()).getPrettyString();
        return prefs.getString("caller_name" + num, "");
    }
}
