/*
 * Loads the account's access points from CoreService, starts a contact sync with them, and
 * reconciles them with stored state before returning them. success runs in a fixed order. It sets
 * the SMS number if none is stored, then compares the new list with the saved one to refresh
 * texting data. Next it saves the list, enables SMS access points on first load, and defaults the
 * outgoing number. Last, it sends SaveSyncAccessPoints when a change needs it. The comparison and
 * the isEmptyData check both read the saved list, so they must run before saveAccessPoints
 * overwrites it.
 */
package com.prinelin.dialer.service.api;

import android.content.Context;
import android.text.TextUtils;

import com.common.business.AppSettings;
import com.common.dacmobile.CoreService;
import com.common.entities.APIAccessPoint;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@CommandAction
public class GetAccessPointAction extends Command<List<APIAccessPoint>> {

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    Context context;

    @Inject
    PhoneHelper phoneHelper;

    @Inject
    CoreService coreService;

    @Inject
    ActionPipe<SaveSyncAccessPoints> saveSyncAccessPipe;

    @Inject
    TextingRepository textingRepository;

    @Inject
    UsecaseHandler usecaseHandler;

    @Inject
    SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase;

    /**
     * Holds the subscription created by each run call.
     */
    public final CompositeDisposable compositeDisposable;

    public GetAccessPointAction() {
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void run(CommandCallback<List<APIAccessPoint>> callback) {
        compositeDisposable.add(coreService.getAccessPoints(userDataHelper.getVpsId()).subscribe(aps -> {
            Analytics.logAPIEvent("accesspoint", true);

            // Hands the fresh list to the contact-sync use case before local state is updated.
            usecaseHandler.execute(syncGrasshopperNumberContactUseCase, aps);

            success(callback, aps);
        }, callback::onFail));
    }

    public final void success(CommandCallback<List<APIAccessPoint>> callback, List<APIAccessPoint> aps) {
        boolean sendAction;

        // set default sms number
        setDefaultSmsNumber(aps);

        // check if there are changes
        sendAction = checkAccessPointChanges(aps);

        // Read before saving, so it is true only when no access points were stored yet.
        boolean isEmptyData = userDataHelper.getAccessPoints().isEmpty();

        userDataHelper.saveAccessPoints(aps);

        if (isEmptyData)
            userDataHelper.enableSmsAccessPoints();


        String access = AppSettings.loadOutGoingNumber(context);
        if (TextUtils.isEmpty(access)) {
            // When no outgoing number is stored, the first access point's number becomes the
            // default. This path needs aps to be non-empty.
            access = aps.get(0).getNumber().getPhoneNumber();
            AppSettings.saveOutGoingNumber(context, phoneHelper.cleanNumber(access));
        }

        // The pipe action is sent only when checkAccessPointChanges found a new or resynced access
        // point that is SMS-enabled and has texting access.
        if (sendAction)
            saveSyncAccessPipe.send(new SaveSyncAccessPoints());

        callback.onSuccess(aps);
    }

    /**
     * Does nothing if an SMS number is already stored. Otherwise it stores the number of the first
     * access point with useSms set. If none qualifies, nothing is saved and the stored value stays
     * null.
     */
    public final void setDefaultSmsNumber(List<APIAccessPoint> accessPoints) {
        String currentNumber = AppSettings.getCurrentSMSNumber(context);

        if (currentNumber != null)
            return;

        for (APIAccessPoint ap : accessPoints) {
            if (ap.useSms()) {
                currentNumber = ap.getNumber().PhoneNumber;
                break;
            }
        }

        if (currentNumber != null)
            AppSettings.saveCurrentSMSNumber(context, currentNumber);
    }

    /**
     * With no saved list, this is a first load: texting data is cleared and false is returned.
     * Otherwise each new access point is flagged when contains finds no equal saved entry, or when
     * the user is not an admin and texting access is unsupported, which flags every entry.
     * Example: saved [A, B], new [A, B, C], admin user, so only C is flagged. If C uses SMS its
     * E.164 number is collected, and the result is true when C is SMS-enabled and has texting
     * access.
     */
    public final boolean checkAccessPointChanges(List<APIAccessPoint> aps) {
        boolean sendAction = false;

        List<APIAccessPoint> oldAps = userDataHelper.getAccessPoints();
        if (oldAps == null || oldAps.size() == 0) {
            textingRepository.clearAll();
            return false;
        }

        List<String> needUpdateAPs = new ArrayList<>();

        for (APIAccessPoint ap : aps) {

            boolean needSyncWebTextingData = !oldAps.contains(ap)
                    || (!userDataHelper.isUserAdmin() && !userDataHelper.isAccessPointTextingAccessSupported());

            if (needSyncWebTextingData) {

                if (ap.useSms()) {
                    needUpdateAPs.add(phoneHelper.getE164Number(ap.getNumber().PhoneNumber));
                }

                sendAction = sendAction || (ap.isSmsEnable() && ap.getHasTextingAccess());
            }
        }

        // Runs on every call that finds a saved list, even when nothing was flagged.
        loadConversation(needUpdateAPs);

        return sendAction;
    }

    /**
     * Starts a conversation fetch in textingRepository with null for both arguments.
     */
    public final void loadConversation(List<String> aps) {
        textingRepository.fetchConversations(null, null);
    }
}
