/*
 * Hosts the call settings screen. Child views are looked up once after inflation, and each row or
 * switch tap is passed to the presenter. On attach, the view registers with the presenter, starts
 * listening for receptionist usage data, and draws every row once through updateUI. The presenter
 * is looked up from the context at construction. It holds this view between takeView on attach and
 * dropView on detach, and it can call updateUI again to redraw after a change. Each switch sends
 * its new state on click, so redrawing a switch does not send anything back.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.common.entities.RubyReceptionistUsageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.CallSettingsScreen;
import com.prinelin.dialer.ui.view.ToolbarView;

import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Call settings: call forwarding, do not disturb, Wi-Fi calling, call-out access number, answering
 * option, incoming caller ID, voicemail greeting, caller info (US), the inbound caller-ID
 * permission hint and the receptionist usage meter. Each row hands its tap to the presenter;
 * updateUI redraws the rows from the presenter's state.
 */
public class CallSettingsView extends ToolbarView {

    /**
     * Looked up from the context in the constructor, so every listener and updateUI call reaches
     * the same presenter instance.
     */
    private final CallSettingsScreen.Presenter presenter;

    private SwitchCompat doNotDisturbSwitch;
    private View wifiCallingRow;
    private SwitchCompat wifiCallingSwitch;
    private TextView accessNumberValue;
    private View answeringOptionRow;
    private TextView answeringOptionValue;
    private View incomingCallerIdRow;
    private TextView incomingCallerIdValue;
    private TextView voicemailGreetingValue;
    private View callerInfoRow;
    private SwitchCompat callerInfoSwitch;
    private View inboundCallerIdRow;
    private RubyUsageIndicatorView rubyUsageIndicator;

    public CallSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These fields stay null until inflation finishes; updateUI reads all of them, so it only
        // works after this method has run.
        doNotDisturbSwitch = findViewById(R.id.do_not_disturb_switch);
        wifiCallingRow = findViewById(R.id.wifi_calling_row);
        wifiCallingSwitch = findViewById(R.id.wifi_calling_switch);
        accessNumberValue = findViewById(R.id.access_number_value);
        answeringOptionRow = findViewById(R.id.answering_option_row);
        answeringOptionValue = findViewById(R.id.answering_option_value);
        incomingCallerIdRow = findViewById(R.id.incoming_caller_id_row);
        incomingCallerIdValue = findViewById(R.id.incoming_caller_id_value);
        voicemailGreetingValue = findViewById(R.id.voicemail_greeting_value);
        callerInfoRow = findViewById(R.id.caller_info_row);
        callerInfoSwitch = findViewById(R.id.caller_info_switch);
        inboundCallerIdRow = findViewById(R.id.inbound_caller_id_row);
        rubyUsageIndicator = findViewById(R.id.ruby_usage_indicator);

        findViewById(R.id.call_forwarding_row).setOnClickListener(v -> presenter.callForwarding());
        findViewById(R.id.access_number_row).setOnClickListener(v -> presenter.accessNumber());
        answeringOptionRow.setOnClickListener(v -> presenter.answeringOption());
        incomingCallerIdRow.setOnClickListener(v -> presenter.incomingCallerId());
        findViewById(R.id.voicemail_greeting_row).setOnClickListener(v -> presenter.voicemailGreeting());
        inboundCallerIdRow.setOnClickListener(v -> presenter.onInboundCallerIdClick());
        rubyUsageIndicator.setOnClickListener(v -> presenter.openRubyHandRaiser());
        // Clicks, not checked-change events, so that redrawing the switches does not save again.
        doNotDisturbSwitch.setOnClickListener(v -> presenter.toggleDoNotDisturb());
        // A SwitchCompat toggles itself before its click listener runs, so isChecked here is the
        // state the user just chose, not the old one.
        wifiCallingSwitch.setOnClickListener(v -> presenter.setVoipEnabled(wifiCallingSwitch.isChecked()));
        // The same new state goes to the presenter twice: once to apply it and once to record the
        // choice.
        callerInfoSwitch.setOnClickListener(v -> {
            boolean checked = callerInfoSwitch.isChecked();
            presenter.callerInfoSelected(checked);
            presenter.trackCallerInfo(checked);
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.setTitle(R.string.making_calls);
        toolbar.showBackButton();
        // Results are moved to the main thread because the handler changes view visibility. The
        // stream is bound to this view's lifecycle, so the subscription ends when the view leaves
        // the window. The meter is made visible only once data arrives; an error is only logged
        // and leaves the meter as the layout set it.
        presenter.rubyUsageData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<RubyReceptionistUsageData>bindView((View) this))
                .subscribe(data -> {
                    rubyUsageIndicator.setVisibility(VISIBLE);
                    rubyUsageIndicator.updateWithData(data);
                }, throwable -> Timber.d(throwable, "CallSettingsView rubyUsageData"));
        // Runs after takeView, so the presenter already holds this view while the rows are drawn.
        updateUI();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the takeView in onAttachedToWindow, so the presenter stops holding a view
        // that is off screen.
        presenter.dropView(this);
    }

    /**
     * Values the presenter returns directly are written at once. Values that come through
     * Observables are written when those emit, and an error is only logged, so that row keeps its
     * previous text or check state.
     */
    public void updateUI() {
        wifiCallingRow.setVisibility(presenter.isVoipSettingsEnabled() ? VISIBLE : GONE);
        wifiCallingSwitch.setChecked(presenter.isVoipEnabled());
        accessNumberValue.setText(presenter.getAccessNumberName());

        // When global settings are off, the answering-option and caller-ID rows are hidden and
        // their values are never requested.
        boolean globalSettings = presenter.hasGlobalSettings();
        answeringOptionRow.setVisibility(globalSettings ? VISIBLE : GONE);
        incomingCallerIdRow.setVisibility(globalSettings ? VISIBLE : GONE);
        if (globalSettings) {
            presenter.isAnnounceCalls()
                    .subscribe(announce -> answeringOptionValue.setText(announce
                                    ? R.string.answering_option_announce_calls
                                    : R.string.answering_option_connect_calls),
                            throwable -> Timber.d(throwable, "CallSettingsView isAnnounceCalls"));
            presenter.useGHMNumberAsCallerId()
                    .subscribe(useMyNumber -> incomingCallerIdValue.setText(useMyNumber
                                    ? R.string.incoming_caller_id_my_number
                                    : R.string.incoming_caller_id_callers_number),
                            throwable -> Timber.d(throwable, "CallSettingsView useGHMNumberAsCallerId"));
        }

        presenter.isDoNotDisturbOn()
                .subscribe(on -> doNotDisturbSwitch.setChecked(on),
                        throwable -> Timber.d(throwable, "CallSettingsView isDoNotDisturbOn"));

        voicemailGreetingValue.setText(presenter.isCustomGreetingEnabled()
                ? R.string.voicemail_greeting_custom : R.string.voicemail_greeting_default);

        callerInfoRow.setVisibility(presenter.hasCallerInfo() ? VISIBLE : GONE);
        callerInfoSwitch.setChecked(presenter.isCallerInfoSelected());

        // Shown only when both conditions hold: for example, feature on and permission missing
        // gives VISIBLE, while feature on and permission granted gives GONE.
        inboundCallerIdRow.setVisibility(presenter.isInboundCallExperienceEnabled()
                && !presenter.isContactsPermissionGranted() ? VISIBLE : GONE);
    }
}
