/*
 * Draws the in-call screen for a VoIP call and forwards every tap to a VoipScreen.Presenter taken
 * from the view's Context. The presenter is the source of state: it is handed this view when the
 * view is attached and released when it is detached, and updateUI reads all displayed values back
 * from it. Bound views and click handlers exist only after onFinishInflate, so nothing here may
 * touch them earlier. The DTMF keypad is built the first time the keypad button is tapped, placed
 * in keypadContainer, and reused after that.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.VoipKeypadScreen;
import com.prinelin.dialer.ui.screen.VoipScreen;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.util.ViewUtil;
import com.prinelin.domain.tracking.EventType;

import io.techery.presenta.mortar.PresenterService;

public class VoipView extends RelativeLayout {

    @BindView(R.id.tv_status_text)
    TextView statusText;

    @BindView(R.id.time_text)
    TextView timeText;

    @BindView(R.id.outgoing_call_container)
    View cancelCallContainer;

    @BindView(R.id.inbound_call_container)
    View inboundCallContainer;

    @BindView(R.id.iv_mute_icon)
    ImageView ivMute;

    @BindView(R.id.iv_keypad_icon)
    ImageView keypad;

    @BindView(R.id.iv_speaker_icon)
    ImageView speaker;

    @BindView(R.id.hold_button_icon)
    ImageView holdButton;

    @BindView(R.id.keypad_container)
    ViewGroup keypadContainer;

    @BindView(R.id.bad_call_quality_banner)
    View badCallQualityBanner;

    @BindView(R.id.suspected_spam)
    View suspectedSpam;

    /**
     * Both control rows are enabled or disabled as whole subtrees in updateUI, so every control
     * inside them follows isCallInProgress.
     */
    @BindView(R.id.ll_control_row)
    View controlRowFirst;
    @BindView(R.id.ll_control_row_second)
    View controlRowSecond;

    /**
     * Resolved once in the constructor and kept for the view's lifetime, so the click handlers and
     * updateUI always talk to the same presenter.
     */
    private final VoipScreen.Presenter presenter;
    /**
     * Stays null until the first keypad tap; hideKeypad and hasKeypad treat null as "no keypad
     * shown".
     */
    private VoipKeypadView voipKeypadView;

    public VoipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The presenter comes from the Context used for inflation, so whatever supplies that
        // Context decides which presenter this view talks to.
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields and wires the @OnClick methods; updateUI would hit null
        // fields if it ran before this.
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the view so the presenter stops driving a screen that is no longer on the
        // window.
        presenter.dropView(this);
    }

    /**
     * Every value is re-read from the presenter, so this is a full redraw that is safe to call any
     * number of times.
     */
    public void updateUI() {
        statusText.setText(presenter.getStatusText());
        timeText.setText(presenter.getCallDuration());

        // Both containers use showCancelCall, so exactly one of the outgoing and inbound controls
        // is visible at a time.
        cancelCallContainer.setVisibility(presenter.showCancelCall() ? VISIBLE : GONE);
        inboundCallContainer.setVisibility(presenter.showCancelCall() ? GONE : VISIBLE);

        suspectedSpam.setVisibility(presenter.showSuspectedSpam() ? VISIBLE : GONE);

        // With no call in progress, the disabled drawables are shown whatever the hold, mute or
        // speaker flags say.
        if (presenter.isCallInProgress()) {
            holdButton.setImageResource(
                    presenter.isHold() ? R.drawable.ic_voip_hold_active : R.drawable.ic_voip_hold);
            ivMute.setImageResource(
                    presenter.isMute() ? R.drawable.ic_voip_mute : R.drawable.ic_voip_unmute);
            speaker.setImageResource(
                    presenter.isSpeakerOn() ? R.drawable.ic_voip_speaker_on : R.drawable.ic_voip_speaker_off);
        } else {
            holdButton.setImageResource(R.drawable.ic_voip_hold_disabled);
            ivMute.setImageResource(R.drawable.ic_voip_mute_disabled);
            speaker.setImageResource(R.drawable.ic_voip_speaker_disabled);
        }

        // Disabling the rows stops taps on their children from reaching the presenter while no
        // call is in progress.
        ViewUtil.setViewTreeEnabled(controlRowFirst, presenter.isCallInProgress());
        ViewUtil.setViewTreeEnabled(controlRowSecond, presenter.isCallInProgress());
    }

    @OnClick(R.id.wifi_call_decline)
    public void endCall() {
        presenter.endCall();
    }

    @OnClick(R.id.wifi_call_mute)
    public void mute() {
        presenter.mute();
    }

    @OnClick(R.id.wifi_call_dial)
    public void keypad() {
        // The analytics event and the presenter's tracking both run before the keypad appears, on
        // every tap.
        Analytics.logEvent(EventType.DTMF_ICON_CLICKED);
        presenter.onDialTracking();
        showKeypad();
    }

    private void showKeypad() {
        if (voipKeypadView == null) {
            // Digit and end-call actions on the keypad are method references, so they reach this
            // same presenter.
            VoipKeypadScreen voipKeypadScreen = new VoipKeypadScreen(presenter::sendDigit, presenter::endCall);
            // Inflation and addView run only once, because the result is cached in voipKeypadView.
            voipKeypadView = (VoipKeypadView) ScreenHelper.getScreenScopeData(getContext(), voipKeypadScreen).inflateView(keypadContainer);
            keypadContainer.addView(voipKeypadView);
        }

        // Runs on every tap, whether the keypad was just created or reused.
        voipKeypadView.showKeypad();
    }

    @OnClick(R.id.wifi_call_speaker)
    public void speaker() {
        presenter.speaker();
    }

    @OnClick(R.id.iv_reject_call)
    public void reject() {
        presenter.reject();
    }

    @OnClick(R.id.iv_answer_call)
    public void answer() {
        presenter.answer();
    }

    @OnClick(R.id.wifi_call_hold)
    public void holdCall() {
        presenter.switchHold();
        // The hold icon is redrawn straight after toggling, rather than waiting for the presenter
        // to call updateUI.
        updateUI();
    }


    public void hideKeypad() {
        if (voipKeypadView != null) {
            voipKeypadView.hideKeypad();
        }
    }

    public boolean hasKeypad() {
       // False both when the keypad was never created and when it exists but is hidden.
       return voipKeypadView != null && voipKeypadView.getVisibility() == VISIBLE;
    }

    public void showBadQualityBanner(boolean isBadQuality) {
        // The banner is set on its own; updateUI never changes it.
        badCallQualityBanner.setVisibility(isBadQuality ? VISIBLE : GONE);
    }
}
