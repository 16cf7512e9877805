/*
 * Fills a spinner with the display name of every MessageType, opens it on the folder stored in the
 * preference, and writes each later selection back to that preference. Positions match MessageType
 * ordinals because the list is built from values() in declaration order.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.service.command.MessageType;
import com.prinelin.dialer.ui.util.ActionBarSpinnerAdapter;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Spinner that picks which inbox folder the list shows (all, voicemail, faxes, deleted) and keeps
 * the choice in the given preference.
 */
public class InboxTypeSelector extends AppCompatSpinner {
    public InboxTypeSelector(Context context, Preference<MessageType> inboxTypePref) {
        super(context);

        int selection = inboxTypePref.get().ordinal();

        List<String> list = new ArrayList<>();
        for (MessageType type : MessageType.values()) {
            list.add(getResources().getString(type.getName()));
        }
        setAdapter(new ActionBarSpinnerAdapter(this, list));
        setSelection(selection, false);

        // itemSelections also emits the current position on subscribe, so the stored value is
        // written back once right away; position 2 maps to values()[2].
        RxAdapterView.itemSelections(this)
                .map(i -> MessageType.values()[i])
                .subscribe(inboxTypePref.asAction(),
                        e -> Timber.d(e, "InboxTypeSelector::RxAdapterView"));
    }
}
