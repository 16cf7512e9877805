/*
 * Shows a voice message as a compact sheet, through a presenter typed to this view. It has an
 * image play button, a delete/undelete text button, an info button and a remaining-time countdown.
 * The constructor always fetches the presenter. On attach it registers, and initUI fills the
 * static rows and then calls updateUI. updateUI returns at once when the view is not attached, so
 * presenter-triggered refreshes while detached change nothing. Playback callbacks keep the seek
 * bar, the elapsed label and the remaining-time label in step.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.VoiceMessageView;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessagePresenter;
import com.prinelin.dialer.ui.util.CircleProgressBar;
import com.prinelin.dialer.ui.util.LinkHandlerTextView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import timber.log.Timber;

public class VoiceMessageDetailsSheet extends VoiceMessageView {

    /**
     * No edit-mode guard here, unlike the full-screen view: the lookup runs even in the layout
     * editor.
     */
    protected final VoiceMessagePresenter<VoiceMessageDetailsSheet> presenter;

    @BindView(R.id.vm_first_row_title)
    TextView firstRowTitle;
    @BindView(R.id.vm_first_row_data)
    TextView firstRowData;

    @BindView(R.id.vm_second_row_title)
    TextView secondRowTitle;
    @BindView(R.id.vm_second_row_data)
    TextView secondRowData;

    @BindView(R.id.vm_third_row_title)
    TextView thirdRowTitle;
    @BindView(R.id.vm_third_row_data)
    TextView thirdRowData;

    @BindView(R.id.vm_fourth_row_title)
    TextView fourthRowTitle;
    @BindView(R.id.vm_fourth_row_data)
    TextView fourthRowData;

    /**
     * Image button that toggles between the play and pause drawables.
     */
    @BindView(R.id.play_image)
    ImageView mPlayText;

    @BindView(R.id.messages_vm_share)
    View share;
    @BindView(R.id.messages_vm_speaker)
    TextView vmSpeakerIcon;
    @BindView(R.id.messages_vm_scrollview)
    View transcriptionContainer;

    @BindView(R.id.vm_circle_progress)
    CircleProgressBar progressBar;


    @BindView(R.id.messages_vm_textback)
    View messageTextback;

    @BindView(R.id.messages_vm_body)
    LinkHandlerTextView vmBody;


    @BindView(R.id.voicemessage_elapsed)
    TextView vmElapsed;
    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.seekbar_voicmessage)
    SeekBar vmSeekBar;
    @BindView(R.id.vm_playback_row)
    View vmMediaPlayer;
    @BindView(R.id.voicemessage_length)
    TextView vmLength;

    @BindDrawable(R.drawable.play)
    Drawable startPlayIcon;

    @BindDrawable(R.drawable.ic_pause_black_24dp)
    Drawable pauseIcon;


    boolean isPlaying;

    public VoiceMessageDetailsSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        initUI();
    }

    /**
     * Sets the rows that the contact-name subscription does not change, plus initial values for
     * the others, then runs the shared refresh.
     */
    private void initUI() {
        firstRowData.setText(presenter.getContactInfo(true));
        secondRowData.setText(presenter.getContactInfo());
        thirdRowData.setText(presenter.getContactInfo(false));
        fourthRowData.setText(presenter.getReceivedDate());
        updateUI();
    }


    @Override
    public void updateUI() {
        // Skips the refresh when the presenter calls it while the view is detached.
        if (!isAttachedToWindow()) {
            return;
        }

        viewSwitcher.setDisplayedChild(presenter.showTranscription() ? 0 : 1);

        messageTextback.setVisibility(presenter.showText() ? VISIBLE : GONE);

        // The label follows the message's folder: a deleted message offers undelete.
        delete.setText(presenter.isDeleted() ? R.string.message_undelete : R.string.delete);

        presenter.observeContactName()
                .subscribe(name -> {
                    firstRowData.setText(presenter.getContactInfo(name, true));
                    thirdRowData.setText(presenter.getContactInfo(name, false));

                    secondRowData.setText(presenter.getContactInfo());

                    // Whether this is a contact is decided here, not by the presenter. It is true
                    // only when the name is non-empty and differs from presenter.getContactInfo().
                    // A name equal to that string counts as no contact and hides the second row.
                    boolean isContact = !TextUtils.isEmpty(name) && !name.equals(presenter.getContactInfo());
                    secondRowData.setVisibility(isContact ? VISIBLE : GONE);
                    secondRowTitle.setVisibility(!isContact ? GONE : VISIBLE);
                }, throwable -> Timber.d(throwable, "observeContactName"));

        updateTranscription();
    }

    @OnClick(R.id.play_image)
    public void onPlayPauseIconClick() {
        initSeekBar();
        presenter.onPlayPauseClick();
    }

    @OnClick(R.id.messages_vm_callback)
    public void onCallBackClick() {
        presenter.callback();
    }

    @OnClick(R.id.messages_vm_textback)
    public void onTextBackClick() {
        presenter.text();
    }

    @OnClick(R.id.messages_vm_share)
    public void onShareClick() {
        presenter.share();
    }

    @OnClick(R.id.messages_vm_speaker)
    public void onSpeakerClick() {
        presenter.switchSpeaker();
    }

    @OnClick(R.id.delete)
    public void delete() {
        // Moves the message between folders. The delete label is refreshed on the next updateUI.
        presenter.toggleMessageFolder();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }


    public void updateTranscription() {
        APIMessage message = presenter.getMessage();
        boolean hasTranscription = !TextUtils.isEmpty(message.getMachineTranscription());
        String noTranscriptionString = getContext().getString(R.string.voice_message_transcription_is_over);
        String textBody = hasTranscription ? message.getMachineTranscription() : noTranscriptionString;


        vmBody.setText(textBody, TextView.BufferType.SPANNABLE);

        viewSwitcher.setDisplayedChild(presenter.showTranscription() ? 0 : 1);

        boolean isWaitingTranscription = presenter.isWaitingTranscription();

        progressBar.setVisibility(isWaitingTranscription ? VISIBLE : GONE);
        // INVISIBLE keeps the container's space while the spinner shows, so the layout does not
        // jump when the transcription arrives.
        transcriptionContainer.setVisibility(isWaitingTranscription ? INVISIBLE : VISIBLE);
    }

    @Override
    public void initSeekBar() {
        vmLength.setVisibility(VISIBLE);
        // Only swaps the icon to pause. The countdown labels are filled by setPlaybackDuration and
        // setPlaybackProgress.
        mPlayText.setImageDrawable(pauseIcon);
    }

    @Override
    public void setPlaybackDuration(int duration) {
        vmSeekBar.setMax(duration);
        // The length label shows remaining time, hence the minus sign: a duration of 65400 shows
        // "-" plus the time string for 65 seconds.
        vmLength.setText("-" + presenter.getTimeString(duration / 1000).trim());
    }

    @Override
    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        vmSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }


    @Override
    public void setPlaybackProgress(int currentPosition) {
        vmSeekBar.setProgress(currentPosition);
        // Subtracting 1 shows a second only once it has passed: 1000 gives 999/1000 = 0, and 0
        // gives -1/1000 = 0, because Java integer division truncates toward zero.
        vmElapsed.setText(presenter.getTimeString((currentPosition - 1) / 1000).trim());

        // Remaining time is rounded up. With max 65400 and position 1000, 64400 ms becomes
        // ceil(64.4) = 65. When the remainder rounds to 0 (position ≥ max), the minus sign is left
        // out.
        int progress = vmSeekBar.getMax() - currentPosition;
        int seconds = (int) Math.ceil(progress/1000f);
        if (seconds == 0) {
            vmLength.setText(presenter.getTimeString(seconds));
        } else {
            vmLength.setText(String.format("-%s", presenter.getTimeString(seconds)));
        }

    }

    @Override
    public void onFinishPlaying() {
        isPlaying = false;
        resetPlayIcon();
        // With progress 0, the length label returns to the full duration, shown with a minus sign.
        setPlaybackProgress(0);
    }

    @Override
    public void resetPlayIcon() {
        mPlayText.setImageDrawable(startPlayIcon);
    }

    @Override
    public void setSpeakerIcon(boolean on) {
        // When on, the speaker gets the app color and a highlighted background. When off, it gets
        // the divider color and a transparent background.
        if (on) {
            vmSpeakerIcon.setTextColor(getResources().getColor(R.color.app_color));
            vmSpeakerIcon.setBackground(getResources().getDrawable(R.drawable.button_green_offset));
        } else {
            vmSpeakerIcon.setTextColor(getResources().getColor(R.color.voice_message_divider));
            vmSpeakerIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    @OnClick(R.id.info)
    public void onInfoClick() {
        presenter.openInfo();
    }


    @Override
    public void fileDownloaded(boolean downloaded) {
        // Does nothing while share is unbound. Otherwise sharing and playback are both enabled
        // only when the file is downloaded.
        if (share == null) return;
        share.setClickable(downloaded);
        mPlayText.setClickable(downloaded);
    }
}
