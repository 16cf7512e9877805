/*
 * Action-bar spinner that lets the user pick which kind of call the history list shows, and saves
 * each pick in a stored preference. The constructor reads the preference to set the starting
 * position and fills the adapter with one label per enum constant, in declaration order. It then
 * maps each selected position back to the constant with the same ordinal. Positions and ordinals
 * are matched directly, so the adapter list must keep the enum's order.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

import com.common.entities.APICall;
import com.common.entities.APIDisplayLegType;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.ActionBarSpinnerAdapter;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HistoryTypeSelector extends AppCompatSpinner {
    public HistoryTypeSelector(Context context, Preference<SelectorCallType> callTypePref) {
        super(context);

        // The ordinal doubles as the spinner position because the labels below are added in
        // values() order. For example, Received has ordinal 3 and is the fourth label.
        int selection = callTypePref.get().ordinal();

        List<String> list = new ArrayList<>();
        for (SelectorCallType type : SelectorCallType.values()) {
            list.add(getResources().getString(type.getNameRes()));
        }
        setAdapter(new ActionBarSpinnerAdapter(this, list));
        // Passing false sets the starting item without animating the change.
        setSelection(selection, false);

        // itemSelections also emits the current position when subscribed, so the preference is
        // first rewritten with the value it already holds. Errors are only logged.
        RxAdapterView.itemSelections(this)
                .map(i -> SelectorCallType.values()[i])
                .subscribe(callTypePref.asAction(),
                        e -> Timber.d(e, "HistoryTypeSelector::RxAdapterView"));
    }

    public enum SelectorCallType {
        AllCalls(R.string.all_calls),
        Missed(R.string.missed_calls),
        Hangup(R.string.hangup_calls),
        Received(R.string.received_calls),
        Dialed(R.string.dialed_calls);

        /**
         * String resource id of the label shown in the spinner for this type.
         */
        private final int nameRes;

        SelectorCallType(int resNameId) {
            nameRes = resNameId;
        }

        /**
         * A call with no leg type matches nothing, not even AllCalls. Hangup also accepts failed
         * faxes, and Received also accepts received faxes and received click-to-call legs. For
         * example, a FaxReceived call passes for AllCalls and Received but not for Missed.
         */
        public static boolean isCorrespondingCall(APICall call, SelectorCallType type) {
            APIDisplayLegType legType = call.getType();
            return legType != null && (type == AllCalls ||
                    (type == Missed && legType == APIDisplayLegType.Missed) ||
                    (type == Hangup && (legType == APIDisplayLegType.Hangup
                            || legType == APIDisplayLegType.FaxFailed)) ||
                    (type == Received && (legType == APIDisplayLegType.Received
                            || legType == APIDisplayLegType.FaxReceived
                            || legType == APIDisplayLegType.ClickToCallReceived)) ||
                    (type == Dialed && legType == APIDisplayLegType.Dialed));
        }

        public int getNameRes() {
            return nameRes;
        }
    }
}
