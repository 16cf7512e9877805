/*
 * Asks a backend to set up an outbound PSTN call to the target number and reports the number the
 * device should dial to connect it. run chooses the edge service when the system is US and the old
 * call-out API is not enabled, and the core service otherwise. Both branches build the request
 * with getAccessPoint, subscribe into compositeDisposable, and pass the result through
 * getSelectedNumber. getSelectedNumber picks the returned number from a stored preference.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.business.AppSettings;
import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeService;
import com.common.dacmobile.SharedData;
import com.common.entities.PSTNCallResult;
import com.common.entities.PhoneNumber;
import com.common.util.PhoneUtils;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.DialerSpecial;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.Locale;

import javax.inject.Inject;

@CommandAction
@SuppressWarnings("all")
public class CreatePSTNCallCommand extends Command<String> {

    @Inject
    Application app;

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    RxPreferences rxPreferences;

    @Inject
    PhoneHelper phoneHelper;

    @Inject
    SharedData sharedData;

    @Inject
    EdgeService edgeService;

    @Inject
    CoreService coreService;

    @Inject
    TrackEventCase trackEvent;

    /**
     * Holds the subscription created by each run call.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Number being called. run sends it to the backend and getTargetNumber returns it.
     */
    public PhoneNumber dnis;

    /**
     * Caller-ID number requested by the caller. It is used only when getAccessPoint accepts it.
     */
    public String accessPoint;

    public CreatePSTNCallCommand(PhoneNumber dnis, String accessPoint) {
        compositeDisposable = new CompositeDisposable();
        this.dnis = dnis;
        this.accessPoint = accessPoint;
    }

    @Override
    public void run(CommandCallback<String> callback) {

        // Both conditions must hold for the edge path. A non-US system, or one with the old US
        // call-out API enabled, goes to the core service.
        if (AppSettings.isUSSystem(app) && !DialerSpecial.isOldCallOutApiForUsEnabled(app)) {

            trackEvent.invoke(EventType.EDGE_CREATE_CALL);

            // Every number is converted to E.164 with Locale.US before it is sent.
            // getSelectedExtension() must return a non-null extension with an id, or this line
            // throws before any request is made.
            compositeDisposable.add(edgeService.PSTNCall(
                    PhoneUtils.getE164Formated(Locale.US, userDataHelper.getMyCellNumber()),
                    PhoneUtils.getE164Formated(Locale.US, dnis.getPhoneNumber()),
                    PhoneUtils.getE164Formated(Locale.US, getAccessPoint()),
                    userDataHelper.getSelectedExtension().getId().toString()
            ).subscribe(pstnCallResult -> callback.onSuccess(getSelectedNumber(pstnCallResult)), callback::onFail));

        } else {

            trackEvent.invoke(EventType.CREATE_CALL);

            // The core path sends the numbers unformatted and adds the VPS id as the first
            // argument.
            compositeDisposable.add(coreService.PSTNCall(
                    userDataHelper.getVpsId(),
                    userDataHelper.getMyCellNumber(),
                    dnis.PhoneNumber,
                    getAccessPoint(),
                    userDataHelper.getSelectedExtension().getId().toString()
            ).subscribe(pstnCallResult -> callback.onSuccess(getSelectedNumber(pstnCallResult)), callback::onFail));

        }
    }

    /**
     * Reads the callout_number_type_key preference, falling back to Default. TollFree returns the
     * US toll-free number and Local returns the US local number. Default leaves the switch and
     * returns the generic call-out number.
     */
    public final String getSelectedNumber(PSTNCallResult pstnCallResult) {

        AccessNumberType accessNumberType = rxPreferences.getEnum("callout_number_type_key", AccessNumberType.class, AccessNumberType.Default).get();

        switch (accessNumberType) {
            case TollFree:
                return pstnCallResult.getCallOutUSTollFree();
            case Local:
                return pstnCallResult.getCallOutUSLocal();
        }

        return pstnCallResult.getCallOutNumber();
    }

    public PhoneNumber getTargetNumber() {
        return dnis;
    }


    /**
     * Returns accessPoint only when phoneHelper.isGHNumber accepts it against the user's access
     * point numbers. Otherwise it returns the number of the access point held in sharedData.
     */
    public final String getAccessPoint() {

        if (!phoneHelper.isGHNumber(accessPoint, userDataHelper.getAccessPointNumbers())) {
            return sharedData.getAccessPoint().getNumber().PhoneNumber;
        }

        return accessPoint;
    }


    /**
     * Call-out number choices stored under callout_number_type_key. Each constant carries the
     * string resource id of its label.
     */
    public enum AccessNumberType {
        Default(R.string.access_number_default), Local(R.string.access_number_local), TollFree(R.string.access_number_toll_free);

        public final int name;

        AccessNumberType(int name) {
            this.name = name;
        }

        public int getName() {
            return name;
        }
    }

}
