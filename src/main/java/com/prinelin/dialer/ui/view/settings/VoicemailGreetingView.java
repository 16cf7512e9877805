/*
 * Shows the voicemail greeting settings: a choice between the default and a custom greeting and,
 * for the custom one, controls to record, play and follow playback on a seek bar. The presenter is
 * taken from the context in the constructor. It is attached on window attach and dropped on
 * detach, so the presenter calls in onAttachedToWindow and initUI run after takeView. Two flags
 * hold the record and play toggle state. Click handlers flip them and call the presenter, while
 * the presenter reports back through onFinishRecording, onFinishPlaying and the duration and
 * progress setters. Changing the greeting type stops any active recording or playback.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.dacmobile.VoiceMailAPI.IVoiceMailGreetingAPI;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.VoicemailGreetingScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class VoicemailGreetingView extends ToolbarView {
    @BindView(R.id.voicemail_play)
    TextView playButton;
    @BindView(R.id.voicemail_recording_toggle)
    TextView tvRecordToggle;
    @BindView(R.id.voicemail_recording)
    TextView recordingStatus;
    @BindView(R.id.voicemail_elapsed)
    TextView voicemailElapsed;
    @BindView(R.id.voicemail_length)
    TextView voicemailLength;
    @BindView(R.id.rl_vm_playback_row)
    View playbackRow;
    @BindView(R.id.iv_default_checkbox)
    ImageView ivDefault;
    @BindView(R.id.iv_custom_checkbox)
    ImageView ivCustom;
    @BindView(R.id.rl_default_vm_row)
    View defaultVmRow;
    @BindView(R.id.rl_custom_vm_row)
    View customVmRow;
    @BindView(R.id.seekbar_voicemail)
    SeekBar seekBarPlayback;
    /**
     * Looked up from the context's presenter service, so the context must carry a
     * VoicemailGreetingScreen presenter or the cast fails.
     */
    private final VoicemailGreetingScreen.Presenter presenter;
    /**
     * Both start false. The click handlers flip them, and the finish callbacks reset them without
     * calling the presenter.
     */
    private boolean isRecording;
    private boolean isPlaying;

    public VoicemailGreetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = (VoicemailGreetingScreen.Presenter) PresenterService.getPresenter(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.setTitle(presenter.getExtensionName());
        toolbar.showBackButton();
        toolbar.inflateMenu(R.menu.menu_voicemail_greeting);
        // Each tap on the save item asks the presenter to save. Whether the item is enabled is
        // handled separately by updateSaveMenuItem.
        toolbar.itemClick(R.id.action_save)
                .subscribe(val -> presenter.saveGreeting());
        updateSaveMenuItem();
        initUI();
    }

    public void updateSaveMenuItem() {
        // The enabled state is read from the presenter each time, so this must run again after
        // anything that changes it, as onFinishRecording does.
        toolbar.getMenu().findItem(R.id.action_save).setEnabled(presenter.isSaveEnabled());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fields annotated with BindView stay null until this runs, so onAttachedToWindow and
        // initUI depend on inflation having finished first.
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    public void initUI() {
        boolean isGreetingSaved = presenter.hasGreetingSaved();
        // The seek bar only displays progress; the user cannot drag it.
        seekBarPlayback.setEnabled(false);
        voicemailLength.setVisibility(isGreetingSaved ? VISIBLE : GONE);
        playButton.setVisibility(isGreetingSaved ? VISIBLE : GONE);
        // The player is prepared only when a greeting is already saved; otherwise the play button
        // and length label stay hidden.
        if (isGreetingSaved) {
            presenter.initPlayerWithOriginDestination();
        }
        // Reapplies the presenter's stored choice. This also sends selectGreeting back to the
        // presenter and stops any active record or play.
        selectGreetingType(presenter.isCustomGreetingSelected() ? IVoiceMailGreetingAPI.GreetingType.CUSTOM : IVoiceMailGreetingAPI.GreetingType.DEFAULT);
    }

    public void resetPlaybackProgress() {
        setPlaybackProgress(0);
    }

    public void setPlaybackDuration(int duration) {
        seekBarPlayback.setMax(duration);
        // Duration and progress are in milliseconds. The seek bar uses them raw and the labels use
        // whole seconds. For example, 65400 gives a max of 65400 and a label for 65 seconds.
        voicemailLength.setText(presenter.getTimeString(duration / 1000).trim());
    }

    public void setPlaybackProgress(int progress) {
        seekBarPlayback.setProgress(progress);
        voicemailElapsed.setText(presenter.getTimeString(progress / 1000).trim());
    }

    @OnClick(R.id.rl_default_vm_row)
    public void onDefaultVmClick() {
        selectGreetingType(IVoiceMailGreetingAPI.GreetingType.DEFAULT);
    }

    @OnClick(R.id.rl_custom_vm_row)
    public void onCustomVmClick() {
        selectGreetingType(IVoiceMailGreetingAPI.GreetingType.CUSTOM);
    }

    private void selectGreetingType(IVoiceMailGreetingAPI.GreetingType greetingType) {
        final boolean isCustom = greetingType == IVoiceMailGreetingAPI.GreetingType.CUSTOM;
        ivDefault.setVisibility(isCustom ? GONE : VISIBLE);
        ivCustom.setVisibility(isCustom ? VISIBLE : GONE);
        defaultVmRow.setSelected(!isCustom);
        customVmRow.setSelected(isCustom);
        playbackRow.setVisibility(isCustom ? VISIBLE : GONE);
        presenter.selectGreeting(greetingType);
        // Switching type must not leave a recording or playback running for the row that was just
        // hidden or shown.
        checkActiveState();
    }

    // check the state of record and play.
    private void checkActiveState() {
        // Each toggle flips its flag back to false and tells the presenter to stop, so both flags
        // end false.
        if (isRecording) {
            onVoiceRecordingToggle();
        }
        if (isPlaying) {
            onVoiceMailPlay();
        }
    }

    @OnClick(R.id.voicemail_recording_toggle)
    public void onVoiceRecordingToggle() {
        // The flag is flipped before the presenter call, so successive taps alternate between
        // start and stop.
        isRecording = !isRecording;
        if (isRecording) {
            presenter.startRecording();
        } else {
            presenter.stopRecording();
        }
        refreshRecordingUI();
    }

    @OnClick(R.id.voicemail_play)
    public void onVoiceMailPlay() {
        isPlaying = !isPlaying;

        if (isPlaying) {
            presenter.startPlaying();
        } else {
            presenter.stopPlaying();
        }
        refreshPlayButton();
    }

    private void refreshRecordingUI() {
        tvRecordToggle.setText(getContext().getString(isRecording ? R.string.stop : R.string.record));
        recordingStatus.setVisibility(isRecording ? VISIBLE : INVISIBLE);
        // INVISIBLE rather than GONE keeps the play button and length label in place while
        // recording.
        playButton.setVisibility(isRecording ? INVISIBLE : VISIBLE);
        voicemailLength.setVisibility(isRecording ? INVISIBLE : VISIBLE);
    }


    /**
     * Called when recording ends without a tap. It clears the flag without calling stopRecording,
     * zeroes the seek bar and elapsed label, and refreshes the save item from the presenter.
     */
    public void onFinishRecording() {
        isRecording = false;
        refreshRecordingUI();
        resetPlaybackProgress();
        updateSaveMenuItem();
    }

    private void refreshPlayButton() {
        playButton.setText(isPlaying ? R.string.stop : R.string.play);
    }

    /**
     * Clears the play flag without calling stopPlaying and returns the progress display to zero.
     */
    public void onFinishPlaying() {
        isPlaying = false;
        refreshPlayButton();
        resetPlaybackProgress();
    }
}
