/*
 * Shows one voicemail or fax message. It downloads the message's audio file, plays it through
 * MediaPlayer with a seek bar, and routes the sound between earpiece, speaker and Bluetooth SCO.
 * It also offers call-back, text, share, block, contact, favorite and folder actions. setMessage
 * must run before onLoad, because onLoad reads the message right away. The download pipe's result
 * goes to fileDownloaded, which starts playback. mediaPlayer, mediaFile, savedPlayProgress,
 * message and contact are shared state that the playback, seek and contact callbacks all read and
 * replace. Audio routing is restored and the player released when the view detaches, and
 * repository observers are removed in onExitScope.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.common.business.AppSettings;
import com.common.dacmobile.CoreService;
import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageTypeType;
import com.common.entities.APISuccessObject;
import com.common.entities.APIUserDetails;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.screen.VoiceMessageView;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ActivityUtils;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.jakewharton.rxbinding.view.RxView;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.ActionPipe;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Registers itself as the audio focus listener in startPlaying, so any focus loss goes to
 * onAudioFocusChange and pauses playback.
 */
public class VoiceMessagePresenter<T extends VoiceMessageView> extends ScreenPresenter<T> implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Interval handed to RxTimer.delay in subscribePlayProgress; it sets how often the seek bar
     * position is refreshed.
     */
    private static final int REFRESH_INTERVAL = 50;

    /**
     * A message counts as awaiting transcription for this many seconds after its start pending
     * time. For example, a message pending for 12 seconds gets a timer that fires 18 seconds
     * later.
     */
    private static final int TRANSCRIPTION_DELAY = 30;  // seconds

    @Inject
    ActionPipe<LoadMediaCommand> downloadMessagePipe;

    @Inject
    TrackEventCase trackEvent;

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    RxSensorManager rxSensorManager;

    @Inject
    CNameLoader userNameLoader;

    @Inject
    ScreenLocker screenLocker;

    @Inject
    ToastHelper toastHelper;

    @Inject
    MakeCallHelper makeCallHelper;
    @Inject
    ActionPipe<GetEditContactUriCommand> editContactUriPipe;
    @Inject
    ActivityResultPresenter activityResult;
    @Inject
    ContactHelper contactHelper;
    @Inject
    ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe;

    @Inject
    PhoneHelper phoneHelper;

    @Inject
    AudioManager audioManager;

    @Inject
    UnifiedViewFlag unifiedViewFlag;

    @Inject
    RxPermissions rxPermissions;

    @Inject
    ApiCallHelper apiCallHelper;

    @Inject
    CoreService coreService;

    @Inject
    GHMApplication app;
    @Inject
    ContactRepository contactRepository;

    @Inject
    InboxRepository inboxRepository;

    @Inject
    RxPreferences rxPreferences;

    /**
     * A BehaviorSubject, so each new subscriber of observableIsFavorite first gets the last known
     * favorite state; it is fed by contactObserver and setIsContactFavorite.
     */
    private final BehaviorSubject<Boolean> isContactFavoriteSubject = BehaviorSubject.create();
    /**
     * Holds the LiveData that contactObserver is attached to, so onExitScope can detach it.
     */
    private LiveData contactLiveData;
    private Contact contact;
    /**
     * Kept as a field so the exact instance passed to observeForever can later be removed. A null
     * contact clears the field but pushes nothing, so the subject keeps its previous value.
     */
    private final Observer contactObserver = contact -> {
        this.contact = (Contact) contact;
        if (this.contact != null){
            isContactFavoriteSubject.onNext(((Contact) contact).getIsContactFavorite());
        }
    };

    /**
     * Formats elapsed time as minutes and seconds; the constructor sets UTC so an epoch-based Date
     * is not shifted by the local zone offset.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

    private MediaPlayer mediaPlayer;
    private APIMessage message;

    private File mediaFile;

    /**
     * Progress ticker; replaced on every startPlaying and cancelled in unsubscribePlayProgress.
     */
    private Subscription playProgressSubscription;

    /**
     * Last player position in milliseconds pushed to the seek bar; ticks that report an earlier
     * position are dropped, and it is reset to 0 when progress is unsubscribed.
     */
    private int savedPlayProgress;

    /**
     * Bluetooth A2DP state captured at load, used later to restore or reselect the audio route.
     */
    private boolean isBluetoothOn = false;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private boolean cnamEnabled;

    public VoiceMessagePresenter(InjectablePresenter.PresenterInjector presenterInjector) {
        super(presenterInjector);
        // Without UTC, a 75-second duration would render shifted by the device's zone offset
        // instead of as 01:15.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Also replaced on every emission of the repository's message observer in onLoad.
     */
    public void setMessage(APIMessage message) {
        this.message = message;
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // Starts on the earpiece; switchSpeaker turns the speaker on later.
        audioManager.setSpeakerphoneOn(false);

        makeCallHelper.onLoad(this);

        // The download result is delivered to fileDownloaded, which triggers autoplay; the
        // progress bar covers the download.
        bindPipe(downloadMessagePipe)
                .onStart(command -> showHorizontalProgress())
                .onSuccess(command -> fileDownloaded(command.getResult()))
                .onFinish(this::hideHorizontalProgress);


        download();
        // Cancels an in-flight download once the view leaves the window, so no result arrives for
        // a gone view.
        RxView.detaches(getView()).subscribe(aVoid -> {
            downloadMessagePipe.cancelLatest();
        });

        // No file exists yet, so the view shows the no-file state. startPlaying then fails on the
        // null file, and onPlayPauseClick's catch absorbs the error.
        fileDownloaded(null);


        // Once the contact's edit URI is resolved, the edit intent is launched for result under
        // EDIT_CONTACT, which the callback below reacts to.
        bindPipe(editContactUriPipe)
                .onSuccess(command -> activityResult.startActivityForResult(contactHelper.getModifyContactIntent(command.getResult(), command.getPhoneNumber()), ContactHelper.EDIT_CONTACT));

        // Toast text formats the caller number from the message held at success time.
        bindPipe(saveBlockNumberActionPipe)
                .onStart(action -> showHorizontalProgress())
                .onSuccess(action -> toastHelper.showStatusToast(getContext().getString(R.string.success), getContext().getString(R.string.toast_added_block_number, phoneHelper.formatNumber(message.getCallerId()))))
                .onFinish(this::hideHorizontalProgress);

        // Refreshes the view after returning from the contact editor, since names and contact
        // state may have changed.
        activityResult.register(MortarScope.getScope(getContext()), (requestCode, resultCode, data) -> {
            if (requestCode == ContactHelper.EDIT_CONTACT) {
                getView().updateUI();
            }
        });

        // showTranscription and showText read user details, so a fresh details fetch triggers a
        // redraw.
        bindPipe(GetUserDetailsAction.class)
                .onSuccess(action -> getView().updateUI());

        // Read before any routing change here, so it reflects the state before playback.
        isBluetoothOn = audioManager.isBluetoothA2dpOn();

        // On detach, restores the Bluetooth or communication route, turns the speaker off, returns
        // to MODE_NORMAL and frees the player, in that order.
        RxView.detaches(getView())
                .observeOn(Schedulers.computation())
                .subscribe(aVoid -> {
                    if (audioManager != null) {
                        resetBluetooth();
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                    }
                    releaseMediaPlayer();
                });

        // Samples the light sensor every 200 ms (200 ms is passed as 200000 µs). A reading of
        // exactly 0 maps to true and locks the screen; any other reading maps to false. Events
        // only pass while the app has UI, and the subscription ends with the view.
        rxSensorManager
                .observeSensor(Sensor.TYPE_LIGHT, (int) TimeUnit.MILLISECONDS.toMicros(200))
                .map(sensorEvent -> sensorEvent.values[0] == 0)
                .compose(RxLifecycle.bindView(getView()))
                .filter(event -> app.hasUI())
                .subscribe(event -> {
                    screenLocker.lockScreen(event);
                }, error -> {
                    Timber.d(error, "rxSensorManager.observeSensor");
                });

        cnamEnabled = AppSettings.loadCNAMEnabled(getContext());


        // If the message or its id is unavailable, the catch leaves the screen and shows a toast.
        // Otherwise each repository emission re-arms the transcription timer, stores the new
        // message and redraws.
        try {
            UUID id = message.getId();
            compositeDisposable.add(inboxRepository.observeMessage(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            msg -> {
                                startTranscriptionTimer();
                                setMessage(msg);
                                getView().updateUI();
                            }
                            , throwable -> {
                                Timber.e(throwable);
                            }));
        } catch (Exception e){
            Flow.get(getContext()).goBack();
            Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            Timber.e(e);
        }

        // Looks up the contact by E.164 number; observeContact below replaces this LiveData with
        // one looked up by the raw caller id.
        String e164 = phoneHelper.getE164Number(message.getCallerId());
        contactLiveData = contactRepository.getContactByPhoneNumber(e164);

        startTranscriptionTimer();
        hideKeyboard();
        observeContact();
    }

    /**
     * observeForever is not tied to any lifecycle, so the observer stays attached until
     * onExitScope removes it. With a null caller id nothing is observed and contact stays null.
     */
    private void observeContact(){
        if (message.getCallerId() != null) {
            String formattedNumber = message.getCallerId();
            contactLiveData = contactRepository.getContactByPhoneNumber(formattedNumber);
            contactLiveData.observeForever(contactObserver);
        }
    }

    @Override
    public void onExitScope() {
        // Cancels pending transcription timers and the message observer together.
        compositeDisposable.clear();
        if (contactLiveData != null){
            // The same instance that was given to observeForever is removed.
            contactLiveData.removeObserver(contactObserver);
        }
        super.onExitScope();
    }

    /**
     * Does nothing unless the message is still awaiting transcription. Remaining time is
     * TRANSCRIPTION_DELAY minus lifetime. When it elapses, the pending flags are cleared, the
     * message is saved, messages are refetched, and the view is redrawn on the main thread. Each
     * call adds its own timer; earlier ones are not cancelled.
     */
    private void startTranscriptionTimer() {
        if (isWaitingTranscription()) {
            long timeLeftForTranscription = TRANSCRIPTION_DELAY - getMessageLifeTime();
            compositeDisposable.add(
                    Observable.just(0)
                            .delay(timeLeftForTranscription , TimeUnit.SECONDS)
                            .flatMapCompletable(o -> {
                                message.setPendingTranscription(false);
                                message.setStartPendingTime(0);
                                return inboxRepository.add(message)
                                        .andThen(inboxRepository.fetchMessages());
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> getView().updateUI(),
                                    throwable -> {
                                        Timber.e(throwable);
                                    }
                            )
            );
        }
    }

    /**
     * Prompts for storage permission; the download command is built from the repository URL for
     * the current message once the request emits, and the prompt is dropped if the view goes away.
     */
    private void download() {
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxLifecycle.bindView(getView()))
                .subscribe(
                        granted -> {
                            downloadMessagePipe.send(new LoadMediaCommand(inboxRepository.getURLForMessage(message)));
                        }, Timber::e);
    }

    /**
     * Restores whichever route matches the Bluetooth state captured in onLoad.
     */
    private void resetBluetooth() {
        if (isBluetoothOn) {
            initBluetoothOn();
        } else {
            initBluetoothOff();
        }
    }

    /**
     * Sends audio over Bluetooth SCO in call mode, matching the voice-call stream the player uses;
     * a null pointer from the audio service is logged, not thrown.
     */
    private void initBluetoothOn() {
        try {
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * Drops SCO and uses communication mode so audio goes to the earpiece or speaker.
     */
    private void initBluetoothOff() {
        try {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }


    /**
     * Called with null at load and with the downloaded file later. If nothing is playing, it
     * resets the seek bar and starts playback, which autoplays the message as soon as the file
     * arrives.
     */
    public void fileDownloaded(File mediaFile) {
        this.mediaFile = mediaFile;
        getView().fileDownloaded(existsMediaFile());
        if (!isPlaying()) {
            getView().initSeekBar();
            onPlayPauseClick();
        }
    }

    /**
     * Any type other than Voicemail gets the fax wording. deleteRunnable runs only on the positive
     * button, before the dialog closes.
     */
    public void onDeleteInboxItemPress(final Runnable deleteRunnable, APIMessageTypeType messageType) {
        final boolean isVoice = messageType == APIMessageTypeType.Voicemail;

        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext(), R.style.AppTheme_ConfirmConversationDeletePopup);
        builder.setTitle((isVoice) ? R.string.delete_voicemail_message_title : R.string.delete_fax_message_title)
                .setMessage((isVoice) ? R.string.this_permanently_deletes_the_voicemail_for_all_users : R.string.this_permanently_deletes_the_fax_for_all_users)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    deleteRunnable.run();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Asks the server to move the message to the given folder. Only the first result is handled,
     * and progress is hidden whether the call succeeds or fails. The local message object's folder
     * is not changed here.
     */
    private void updateMessage(APIMessageFolderType messageFolder) {
        showHorizontalProgress();

        Observable<APISuccessObject> observable = coreService.updateMessage(message, messageFolder);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .doOnTerminate(this::hideProgress)
                .subscribe(apiSuccessObject -> {
                    Timber.d(apiSuccessObject.toString());
                    getView().updateUI();
                }, throwable -> Timber.e(throwable));
    }

    public void requestBlockNumber() {
        saveBlockNumberActionPipe.send(new SaveBlockNumberAction(message.getCallerId()));
    }

    public APIMessage getMessage() {
        return message;
    }

    /**
     * Toggles playback; any exception, including a missing file, is swallowed so a tap never
     * crashes the screen.
     */
    public void onPlayPauseClick() {
        try {
            if (isPlaying()) {
                pause();
            } else {
                startPlaying();
            }
        } catch(Exception ignored) {

        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Keeps the player and its position, so the next startPlaying resumes where it stopped; it is
     * a no-op without a player or a view.
     */
    public void pause() {
        if (mediaPlayer == null) return;
        if (getView() == null) return;
        mediaPlayer.pause();
        getView().resetPlayIcon();
    }

    /**
     * Builds a player on the voice-call stream, so routing follows the call audio route chosen by
     * switchSpeaker and the Bluetooth helpers. prepare is synchronous. Duration and position go to
     * the view in milliseconds.
     */
    public void initMediaPlayer(String fileName) throws IOException {
        mediaPlayer = new MediaPlayer();
        // On completion the progress is reset to 0 and the player freed, so the next play or seek
        // builds a new one from mediaFile.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (this.getView() == null) {
                return;
            }
            unsubscribePlayProgress();
            releaseMediaPlayer();
            getView().onFinishPlaying();
        });

        mediaPlayer.setDataSource(fileName);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        mediaPlayer.setVolume(1f, 1f);
        mediaPlayer.prepare();
        mediaPlayer.setScreenOnWhilePlaying(true);

        getView().setPlaybackDuration(this.mediaPlayer.getDuration());
        getView().setPlaybackProgress(this.mediaPlayer.getCurrentPosition());
        getView().setSeekBarListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {   // user finished dragging the handle:
                int playbackProgress = seekBar.getProgress();
                try {
                    // After completion the player is null, so a drag first rebuilds it and starts
                    // playback, then seeks.
                    if (VoiceMessagePresenter.this.mediaPlayer == null) {
                        getView().initSeekBar();
                        startPlaying();
                    }
                    VoiceMessagePresenter.this.mediaPlayer.seekTo(playbackProgress);
                    // Keeps the progress filter working after a backward seek. For example, with
                    // 40000 saved and a seek to 10000, not updating would drop every tick below
                    // 40000 and freeze the bar.
                    savedPlayProgress = VoiceMessagePresenter.this.mediaPlayer.getCurrentPosition();
                    getView().setPlaybackProgress(playbackProgress);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Android's focus-loss codes are negative (loss, transient loss, can-duck), so any of them
        // pauses; a gain does not resume playback.
        if (focusChange <= 0) {
            pause();
        }
    }

    /**
     * Creates the player lazily from mediaFile, which must be non-null or a NullPointerException
     * escapes to the caller. On IOException the player is freed and progress reset to 0. Each call
     * starts a new progress ticker and overwrites the stored subscription.
     */
    public void startPlaying() {
        try {
            if (mediaPlayer == null) {
                initMediaPlayer(mediaFile.getAbsolutePath());
            }
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            mediaPlayer.start();
            subscribePlayProgress();
        } catch (IOException e) {
            releaseMediaPlayer();
            unsubscribePlayProgress();
        }
    }

    /**
     * Treats the argument as seconds: 75 becomes 01:15. Only minutes and seconds are shown, so
     * 3675 seconds also prints 01:15.
     */
    public String getTimeString(int playbackProgress) {
        return dateFormat.format(new Date(TimeUnit.SECONDS.toMillis(playbackProgress)));
    }

    /**
     * The ticker is bound to the view and skips ticks with no player or with a position behind
     * savedPlayProgress, so the bar only moves forward between seeks.
     */
    public void subscribePlayProgress() {
        playProgressSubscription = RxTimer.delay(getView(), REFRESH_INTERVAL)
                .filter(o -> mediaPlayer != null)
                .filter(o -> mediaPlayer.getCurrentPosition() >= savedPlayProgress)
                .subscribe(aVoid -> {
                    savedPlayProgress = mediaPlayer.getCurrentPosition();
                    getView().setPlaybackProgress(savedPlayProgress);
                });
    }

    /**
     * Resets the bar to the start; called on completion and on playback failure.
     */
    public void unsubscribePlayProgress() {
        savedPlayProgress = 0;
        getView().setPlaybackProgress(savedPlayProgress);
        if (playProgressSubscription != null) {
            playProgressSubscription.unsubscribe();
            playProgressSubscription = null;
        }
    }

    /**
     * Nulling the field lets isPlaying, pause and startPlaying detect that a new player is needed.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Pauses first so playback does not overlap the call. The pretty caller name is used, falling
     * back to the CNAM name only when the pretty name is empty and the CNAM setting is on. The
     * message's destination number is passed along with the caller number.
     */
    public void callback() {
        pause();
        Timber.d("Inbox Screen: Details - Make a Call");

        String phoneNumber = phoneHelper.cleanNumber(message.getCallerId());

        String callerIdNamePretty = message.getCallerIdNamePretty();
        if(StringUtils.isEmpty(callerIdNamePretty) && AppSettings.loadCNAMEnabled(getContext())){
            callerIdNamePretty = message.getCallerIdCNAM();
        }

        makeCallHelper.makeCall(phoneNumber, message.getDestinationNumber(), callerIdNamePretty);

    }

    /**
     * Opens a conversation between the caller and the destination number; the feature flag chooses
     * the unified conversation screen or the older chat screen.
     */
    public void text() {

        String fromNumber = phoneHelper.cleanNumber(message.getCallerId());
        String toNumber = phoneHelper.cleanNumber(message.getDestinationNumber());

        if (unifiedViewFlag.isUnifiedViewEnabled()) {
            Flow.get(getView()).set(new ConversationDetailsScreen(fromNumber, toNumber));
        } else {
            Flow.get(getView()).set(new ChatScreen(fromNumber, toNumber));
        }
    }

    /**
     * With a file on disk, offers it through the share chooser. If storage permission is granted
     * but there is no file, it reports nothing to share. Without the permission it retries the
     * download.
     */
    public void share() {
        trackEvent.invoke(EventType.SHARE_VOICE_MESSAGE);
        if (existsMediaFile()) {
            Intent toLaunch = ActivityUtils.getShareFileIntent(getContext(), mediaFile);
            toLaunch.setType("audio/*");
            getContext().startActivity(Intent.createChooser(toLaunch, "Share Voicemail"));
        } else if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            toastHelper.showStatusToast("", getString(R.string.nothing_to_share));
        } else {
            download();
        }
    }

    private boolean existsMediaFile() {
        return mediaFile != null && mediaFile.exists();
    }


    public void switchSpeaker() {
        // Passes the opposite of the current speakerphone state, so each call flips the speaker.
        switchSpeaker(!audioManager.isSpeakerphoneOn());
    }

    /**
     * true means speaker on: SCO is dropped and communication mode set. false means returning to
     * the route from load time: Bluetooth SCO if it was on, otherwise communication mode. The icon
     * and speakerphone flag are set last, after the mode change.
     */
    public void switchSpeaker(boolean isInitSwitch) {
        if (isInitSwitch) {
            initBluetoothOff();
        } else {
            if (isBluetoothOn) {
                initBluetoothOn();
            } else {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        }
        getView().setSpeakerIcon(isInitSwitch);
        audioManager.setSpeakerphoneOn(isInitSwitch);
    }

    /**
     * False while user details are not loaded yet.
     */
    public boolean showTranscription() {
        APIUserDetails userDetails = userDataHelper.getUserDetails();
        return userDetails != null && userDetails.IsReadYourVoicemailEnabled;
    }

    public String getToNumber() {
        return phoneHelper.formatNumber(message.getDestinationNumber());
    }

    public boolean showText() {
        // Compares the formatted destination number with the access point list, so both must use
        // the same formatting to match.
        return userDataHelper.showText() && userDataHelper.getUseSmsAccessPointNumbers().contains(getToNumber());
    }

    @Override
    public void dropView(T view) {
        super.dropView(view);
        audioManager.unloadSoundEffects();
        makeCallHelper.dropView(this);
        // Releases the screen lock the light sensor may have taken.
        screenLocker.release();
    }

    public void openInfo() {
        Flow.get(getView()).set(new VoiceMessageDetailsScreen(message));
    }

    /**
     * Pauses, then asks the server for the opposite folder. isDeleted reads the local message, so
     * the shown state changes once the repository emits an updated message.
     */
    public void toggleMessageFolder() {
        pause();
        updateMessage(isDeleted() ? APIMessageFolderType.Inbox : APIMessageFolderType.Deleted);
        getView().updateUI();
    }

    public boolean isDeleted() {
        return message.getMessageFolder() == APIMessageFolderType.Deleted;
    }

    /**
     * An already observed contact opens its edit screen. When GH contacts are shown and stored by
     * default, an E.164 lookup picks between editing the found contact and creating a new GH one.
     * Otherwise both contacts permissions are requested and, only when granted, the create screen
     * opens in LOCAL mode, prefilled with the found local contact or a new one.
     */
    public void addToContacts() {
        String toBeDisplayedAs = message.getCallerId();
        String NumberToBeSearched = phoneHelper.getE164Number(toBeDisplayedAs);

        if (contact != null) {
            Flow.get(getView()).set(new EditContactScreen(contact));
            return;
        }

        if (userDataHelper.getShowContactsGH() && userDataHelper.getUserDetails().GHContactsStoreAsDefault) {
            Contact contact = contactRepository.getGHContactByPhoneNumber(NumberToBeSearched);
            if (contact == null) {
                contact = new Contact(message.getCallerId());
                Flow.get(getView()).set(new CreateNewContactScreen(contact, ContactsMainScreen.ContactMode.GH));
            } else {
                Flow.get(getView()).set(new EditContactScreen(contact));
            }


        } else {
            rxPermissions.request(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                    .filter(granted -> granted)
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(isGranted -> {
                        Contact localContact = contactRepository.getLocalContactFromPhoneNumber(NumberToBeSearched);
                        if (localContact == null) localContact = new Contact(message.getCallerId());
                        Flow.get(getView()).set(new CreateNewContactScreen(localContact, ContactsMainScreen.ContactMode.LOCAL));
                    });
        }


    }

    /**
     * Zips the helper's name lookup with a single snapshot of contact, so at most one name is
     * emitted. Preference order: observed contact's full name, then a local contact found by
     * caller id, then the helper's name.
     */
    public rx.Observable<String> observeContactName() {
        return rx.Observable
                .zip(
                        contactHelper.observeContactNameFromPhoneNumber(message.getCallerId()),
                        rx.Observable
                                .just(contact)
                                .map(c -> (c != null) ? c.getContactFullName() :  null),
                        (contactName, contactNameFromContactRepository) -> {

                            if (contactNameFromContactRepository == null){
                                Contact contactFromContactRepository = contactRepository.getLocalContactFromPhoneNumber(message.getCallerId());
                                if(contactFromContactRepository != null){
                                    contactNameFromContactRepository = contactFromContactRepository.getContactFullName();
                                }
                            }

                            return (contactNameFromContactRepository != null)
                                    ? contactNameFromContactRepository
                                    : contactName;
                        })
                .compose(RxLifecycle.bindView(getView()));
    }


    public boolean isContact() {
        String e164Number = phoneHelper.getE164Number(message.getCallerId());
        // Looks up the E.164 form, so numbers that differ only in formatting still match.
        return contactHelper.doesContactExist(e164Number);
    }

    public String getReceivedDate() {
        return DateUtils.getFormattedDate(getContext(), message.getDateTimeReceived());
    }

    public boolean isWaitingTranscription() {
        // With a cleared start time of 0, the lifetime is the whole epoch in seconds, so only the
        // pending flag can keep this true.
        return getMessageLifeTime() < TRANSCRIPTION_DELAY || message.isPendingTranscription();
    }

    private long getMessageLifeTime() {
        // Whole seconds since the message's start pending time, which is read as epoch
        // milliseconds.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.message.getStartPendingTime());
    }

    public String getContactInfo(){
        return getContactInfo(true);
    }

    /**
     * true picks the caller number, false the destination number, both formatted for display.
     */
    public String getContactInfo(boolean callerInfo){
        return phoneHelper.formatNumber(callerInfo ? message.getCallerId() : message.getDestinationNumber());
    }

    public String getContactInfo(String name, boolean isContactSaved){
        // A saved contact with a non-empty name shows the name. A saved contact without a name
        // shows the caller number. When isContactSaved is false, the same flag selects the
        // formatted destination number instead.
        return isContactSaved && !StringUtils.isEmpty(name) ? name : getContactInfo(isContactSaved);
    }

    /**
     * Emits the current favorite state first, then each change, until the view goes away.
     */
    public rx.Observable<Boolean> observableIsFavorite() {
        return isContactFavoriteSubject
                .compose(RxLifecycle.bindView(getView()));
    }

    /**
     * Toggles the stored favorite state through the shared contacts helper, then mirrors the new
     * value locally; with no contact it only shows an error toast.
     */
    public void markFavorite(){
        if (contact == null){
            toastHelper.showStatusToast("Error", "Contact not found!");
            return;
        }

        boolean isFavorite = contact.getIsContactFavorite();
        if (isFavorite) {
            com.prinelin.dialer.service.contacts.ContactHelper.INSTANCE.removeFavorite(contact);
        } else {
            com.prinelin.dialer.service.contacts.ContactHelper.INSTANCE.addToFavorite(contact);
        }
        setIsContactFavorite(!isFavorite);
    }

    /**
     * Requires a non-null contact; it updates the cached contact and notifies favorite
     * subscribers.
     */
    public void setIsContactFavorite(boolean isContactFavorite){
        this.contact.setIsContactFavorite(isContactFavorite);
        isContactFavoriteSubject.onNext(isContactFavorite);
    }
}
