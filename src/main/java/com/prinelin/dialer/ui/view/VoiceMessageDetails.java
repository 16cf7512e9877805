/*
 * Shows one voice message in full: contact rows, received date, the transcription or a spinner
 * while it is pending, playback controls, a row of tinted bottom buttons and a toggled edit panel.
 * The constructor gets the presenter from PresenterService, except in edit mode. onFinishInflate
 * binds the fields with ButterKnife, and only then can onAttachedToWindow and updateUI use them.
 * On attach the view registers with the presenter and drops it on detach. While registered, the
 * presenter drives playback through the overridden callbacks, and each click handler forwards to a
 * presenter action.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.CustomToolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.VoiceMessageView;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessageDetailsScreen;
import com.prinelin.dialer.ui.util.CircleProgressBar;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import rx.subscriptions.SerialSubscription;

import timber.log.Timber;

public class VoiceMessageDetails extends VoiceMessageView {
    /**
     * Stays null in edit mode, because the constructor skips the lookup there.
     */
    protected VoiceMessageDetailsScreen.Presenter presenter;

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

    @BindView(R.id.block_phone_number)
    TextView vmBlockNumberRequst;

    @BindView(R.id.play_txt)
    TextView mPlayText;

    @BindString(R.string.add_to_favorites)
    String addToFavorites;
    @BindString(R.string.remove_from_favorites)
    String removeFromFavorites;

    @BindView(R.id.messages_vm_scrollview)
    View transcriptionContainer;

    @BindView(R.id.vm_circle_progress)
    CircleProgressBar progressBar;

    @BindView(R.id.messages_vm_textback)
    View messageTextback;

    @BindView(R.id.create_contact)
    TextView createContact;

    @BindView(R.id.messages_vm_body)
    TextView vmBody;
    @BindView(R.id.add_to_favorites)
    TextView addToFavoritesView;

    @BindColor(R.color.speaker_color_enabled)
    int speakerEnabledColor;
    @BindColor(R.color.dialer_button_label)
    int speakerOffColor;

    @BindView(R.id.voicemessage_length)
    TextView vmLength;
    @BindView(R.id.voicemessage_elapsed)
    TextView vmElapsed;
    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.seekbar_voicmessage)
    SeekBar vmSeekBar;
    @BindView(R.id.vm_playback_row)
    View vmMediaPlayer;

    @BindDrawable(R.drawable.play)
    Drawable startPlayIcon;
    @BindDrawable(R.drawable.ic_pause_black_24dp)
    Drawable pauseIcon;
    @BindDrawable(R.drawable.speaker_on)
    Drawable speakerOnIcon;
    @BindDrawable(R.drawable.speaker_off)
    Drawable speakerOffIcon;

    boolean isPlaying;

    @BindView(R.id.toolbar_view)
    ToolbarView toolbarView;

    @BindColor(R.color.bottom_bar_active)
    int activeColor;
    @BindColor(R.color.bottom_bar_inactive)
    int inActiveColor;

    @BindView(R.id.bottom_buttons)
    ViewGroup bottomButtons;
    @BindView(R.id.edit_view)
    EditView editView;

    private final SerialSubscription favoriteSubscription = new SerialSubscription();

    public VoiceMessageDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor has no Mortar scope, so the presenter lookup runs only on a real
        // device.
        if (!isInEditMode()) {
            presenter = PresenterService.getPresenter(context);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must finish here, before attach, because onAttachedToWindow reads toolbarView
        // and updateUI writes into the bound rows.
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Once registered, the presenter may call back into setPlaybackDuration,
            // setPlaybackProgress and the other overridden methods.
            presenter.takeView(this);
        }

        CustomToolbar toolbar = toolbarView.toolbar;

        toolbar.showBackButton();
        toolbar.setTitle(R.string.voice_message_title);

        // The delete action appears only when the screen was not opened from the unified view. Its
        // title and icon both follow presenter.isDeleted(), so a message that is already deleted
        // offers undelete. A tap on it calls toggleMessageFolder.
        if (!presenter.getIsScreenOpenedFromUnifiedView()) {
            toolbar.inflateMenu(R.menu.menu_message_delete);

            MenuItem deleteMenu = toolbar.getMenu().findItem(R.id.action_delete);

            deleteMenu.setTitle(presenter.isDeleted() ? R.string.message_undelete : R.string.message_delete);

            deleteMenu.setIcon(ContextCompat.getDrawable(
                    getContext(),
                    presenter.isDeleted() ? R.drawable.swipe_undelete : R.drawable.ic_delete)
            );

            toolbar.itemClick(R.id.action_delete)
                    .subscribe(__ -> presenter.toggleMessageFolder(),
                            throwable -> Timber.d(throwable, "onAttachedToWindow"));
        }

        // Runs after the menu is set up, so the first render already uses the current presenter
        // state.
        updateUI();
    }

    @Override
    public void updateUI() {
        // The rows are filled first from the presenter's current data. The contact-name
        // subscription below then overwrites them when a name arrives.
        messageTextback.setVisibility(presenter.showText() ? VISIBLE : GONE);

        firstRowData.setText(presenter.getContactInfo(true));
        secondRowData.setText(presenter.getContactInfo());
        thirdRowData.setText(presenter.getContactInfo(false));
        fourthRowData.setText(presenter.getReceivedDate());

        boolean isWaitingTranscription = presenter.isWaitingTranscription();

        // The spinner and the transcription container are exclusive: exactly one of them is
        // VISIBLE, and the other is GONE.
        progressBar.setVisibility(isWaitingTranscription ? VISIBLE : GONE);
        transcriptionContainer.setVisibility(!isWaitingTranscription ? VISIBLE : GONE);

        updateTranscription();
        setActive(0, false);

        // Each updateUI makes a new subscription here, and it is not kept. When a name arrives,
        // the first and third rows are rebuilt from it. The second row and its title show only
        // when presenter.isContact() is true, and the create-contact label switches between edit
        // and add.
        presenter.observeContactName()
                .subscribe(name -> {
                    firstRowData.setText(presenter.getContactInfo(name, true));
                    thirdRowData.setText(presenter.getContactInfo(name, false));

                    secondRowData.setText(presenter.getContactInfo());

                    boolean isContact = presenter.isContact();
                    createContact.setText(isContact ? R.string.edit_contact : R.string.add_contacts);
                    secondRowData.setVisibility(isContact ? VISIBLE : GONE);

                    secondRowTitle.setVisibility(!isContact ? GONE : VISIBLE);
                }, throwable -> Timber.d(throwable, "observeContactName"));

        // The favorites label tracks the presenter's favorite state as it changes; this
        // subscription replaces the one an earlier updateUI made.
        favoriteSubscription.set(presenter.observableIsFavorite()
                .map(isFavorite -> isFavorite ? removeFromFavorites : addToFavorites)
                .subscribe(title -> addToFavoritesView.setText(title),
                        throwable -> Timber.d(throwable, "observableIsFavorite")));
    }

    @OnClick(R.id.block_phone_number)
    public void onBlockNumberClick() {
        presenter.requestBlockNumber();
        vmBlockNumberRequst.setVisibility(GONE);
        hideEditView();
    }

    @OnClick(R.id.play_txt)
    public void onPlayPauseIconClick() {
        // The button switches to its pause look before the presenter toggles playback.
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

    @OnClick(R.id.create_contact)
    public void createContact() {
        presenter.addToContacts();
        hideEditView();
    }

    @OnClick(R.id.message_more)
    public void more() {
        if (isEditVisible()) {
            hideEditView();
        } else {
            showEditView();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }


    /**
     * Uses the machine transcription when it is non-empty and otherwise a fixed fallback string.
     * The SPANNABLE buffer keeps the text open to spans. The ViewSwitcher shows child 0 when
     * presenter.showTranscription() is true and child 1 otherwise.
     */
    public void updateTranscription() {
        APIMessage message = presenter.getMessage();
        boolean hasTranscription = !TextUtils.isEmpty(message.getMachineTranscription());
        String noTranscriptionString = getContext().getString(R.string.voice_message_transcription_is_over);
        String textBody = hasTranscription ? message.getMachineTranscription() : noTranscriptionString;


        vmBody.setText(textBody, TextView.BufferType.SPANNABLE);

        viewSwitcher.setDisplayedChild(presenter.showTranscription() ? 0 : 1);

    }

    @Override
    public void initSeekBar() {
        // Closes the edit panel through hide(false) before playback UI is shown.
        editView.hide(false);

        vmLength.setVisibility(VISIBLE);
        mPlayText.setCompoundDrawablesWithIntrinsicBounds(null, pauseIcon, null, null);
        mPlayText.setText(getResources().getString(R.string.message_pause));
        // Tints the play button to the active color while playing.
        setActive(mPlayText.getId(), true);
    }

    @Override
    public void setPlaybackDuration(int duration) {
        vmSeekBar.setMax(duration);
        // The duration is divided by 1000 before formatting, so it is read as milliseconds. For
        // example, 65400 sets the seek bar max to 65400 and formats 65 seconds.
        vmLength.setText(presenter.getTimeString(duration / 1000).trim());
    }


    @Override
    public void setPlaybackProgress(int currentPosition) {
        vmSeekBar.setProgress(currentPosition);
        // The elapsed label drops the fractional second: 1999 formats as 1 second.
        vmElapsed.setText(presenter.getTimeString(currentPosition / 1000).trim());
    }

    @Override
    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        vmSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    public void onFinishPlaying() {
        isPlaying = false;
        resetPlayIcon();
        setPlaybackProgress(0);
    }

    @Override
    public void resetPlayIcon() {
        mPlayText.setCompoundDrawablesWithIntrinsicBounds(null, startPlayIcon, null, null);
        mPlayText.setText(getResources().getString(R.string.message_play));
        setActive(mPlayText.getId(), false);
    }

    @Override
    public void setSpeakerIcon(boolean on) {
        // The speaker button uses the same active and inactive tint as the play button.
        setActive(R.id.messages_vm_speaker, on);
    }


    @Override
    public void fileDownloaded(boolean downloaded) {
        // Playback can be started only once the audio file is downloaded.
        mPlayText.setClickable(downloaded);
    }

    // Tints the top drawable and the label of the bottom button with the given id
    private void setActive(int textViewId, boolean active) {
        // Every child of bottomButtons must be a TextView with a top compound drawable (index 1).
        // Only the child whose id matches is tinted. SRC_IN replaces the drawable's own color with
        // the tint.
        for (int i = 0; i < bottomButtons.getChildCount(); i++) {
            TextView textView = (TextView) bottomButtons.getChildAt(i);
            Drawable drawable = textView.getCompoundDrawables()[1];

            if (textView.getId() == textViewId) {
                drawable.setColorFilter(active ? activeColor : inActiveColor, PorterDuff.Mode.SRC_IN);
                textView.setTextColor(active ? activeColor : inActiveColor);
            }
        }
    }

    public void showEditView() {
        // Before the panel opens, the play UI is reset and the presenter pauses playback, so audio
        // stops while editing.
        onFinishPlaying();
        presenter.pause();
        editView.show();
    }

    /**
     * Each listed button also runs its own handler, so a tap on any of them closes the edit panel
     * as well.
     */
    @OnClick({
            R.id.play_txt,
            R.id.messages_vm_speaker,
            R.id.messages_vm_share,
            R.id.add_to_favorites,
            R.id.messages_vm_textback,
            R.id.messages_vm_callback
    })
    public void hideEditView() {
        if (editView != null) {
            editView.hide();
        }
    }

    @OnClick(R.id.add_to_favorites)
    public void setFavorite() {
        // The favorites label is not set here. It changes when observableIsFavorite emits the new
        // state.
        presenter.markFavorite();
    }


    public boolean isEditVisible() {
        return editView.isVisible();
    }
}
