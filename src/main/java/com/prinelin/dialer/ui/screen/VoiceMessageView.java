package com.prinelin.dialer.ui.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * What VoiceMessagePresenter asks of the view that plays a voice message (the full details screen
 * and the inbox's bottom sheet): redraw from the presenter, enable playing once the audio file is
 * downloaded, and follow the player (duration, progress, seeking, end, speaker).
 */
public abstract class VoiceMessageView extends FrameLayout {

    public VoiceMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the rows, transcription and buttons from the presenter's message. */
    public abstract void updateUI();

    /** Play (and share) work only once the message's audio file is downloaded. */
    public abstract void fileDownloaded(boolean downloaded);

    /** Switches the controls to playing: the length label and the pause icon. */
    public abstract void initSeekBar();

    public abstract void resetPlayIcon();

    /**
     * Called when the player reaches the end of the message.
     */
    public abstract void onFinishPlaying();

    /** The length of the audio, in milliseconds. */
    public abstract void setPlaybackDuration(int duration);

    /** The player's position, in milliseconds. */
    public abstract void setPlaybackProgress(int currentPosition);

    /**
     * The presenter's listener, which moves the player when the user drags the seek bar.
     */
    public abstract void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener);

    /**
     * True when the audio plays through the speaker.
     */
    public abstract void setSpeakerIcon(boolean on);
}
