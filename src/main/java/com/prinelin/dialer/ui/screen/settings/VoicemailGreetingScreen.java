/*
 * Screen for choosing, recording, playing back and saving the voicemail greeting of one extension.
 * On load the presenter asks for the active greeting, and the view builds its UI once the reply
 * arrives. A recording goes to a temporary file through WavAudioRecorder, and MediaPlayer plays
 * either that file or the saved one. The newRecording flag tracks whether the temporary file holds
 * an unsaved take, and it decides the playback source, back handling and whether save is enabled.
 * Saving either uploads the custom greeting or sets the default one. On success the history is
 * replaced with the settings tab, and release() tears down the audio mode, timers, recorder and
 * player.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;

import com.common.dacmobile.VoiceMailAPI;
import com.common.entities.APIExtension;
import com.common.entities.CustomGreeting;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.VoicemailGreetingView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.WavAudioRecorder;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.History;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.PopupPresenter;

import rx.Subscription;

import timber.log.Timber;

@Layout(R.layout.voicemail_greeting_view)
@WithPresenter(VoicemailGreetingScreen.Presenter.class)
public class VoicemailGreetingScreen extends Path {

    /**
     * Its id picks the temporary and saved file paths, and the whole object is passed to every
     * greeting action.
     */
    private APIExtension selectedExtension;

    public VoicemailGreetingScreen(APIExtension selectedExtension) {
        this.selectedExtension = selectedExtension;
    }

    public class Presenter extends ScreenPresenter<VoicemailGreetingView> implements BackSupport.HandlesBack {

        @Inject
        ActionPipe<GetActiveGreetingAction> activeGreetingPipe;
        @Inject
        ActionPipe<SetDefaultCustomGreeting> defaultCustomGreetingPipe;
        @Inject
        ActionPipe<UploadGreetingAction> uploadGreetingPipe;

        @Inject
        TrackEventCase trackEvent;

        @Inject
        RxPermissions rxPermissions;
        @Inject
        RxPreferences rxPreferences;
        @Inject
        ToastHelper toastHelper;

        @Inject
        AudioManager audioManager;

        @Inject
        GreetingHelper greetingHelper;

        /**
         * Stays null until the active-greeting request succeeds, so isCustomGreetingSelected
         * returns false before then.
         */
        private CustomGreeting customGreeting;

        private MediaPlayer mediaPlayer;
        private WavAudioRecorder wavRecorder;

        private Subscription playProgressSubscription;
        private Subscription recProgressSubscription;

        private static final int REFRESH_INTERVAL = 50;
        private static final int REC_DURATION = 30000;

        /**
         * One shared formatter. getTimeString sets its time zone on every call before formatting.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

        /**
         * The last playback position, in milliseconds, sent to the view. It is reset to 0 whenever
         * the play-progress subscription is cancelled.
         */
        private int savedPlayProgress;
        boolean newRecording;

        /**
         * Stays null until selectGreeting is called. saveGreeting treats null like DEFAULT and
         * sends the default-greeting action.
         */
        private VoiceMailAPI.IVoiceMailGreetingAPI.GreetingType selectedGreetingType;

        private SimpleConfirmerPopup confirmerPopup;
        /**
         * A positive answer drops the unsaved take: it clears the flag, deletes the temporary file
         * and leaves the screen. A negative answer does nothing, so the user stays on the screen
         * and the recording is kept.
         */
        private final PopupPresenter confirmer = new SimplePopupPresenter((b) -> {
            if (b) {
                //clearing temp recording
                newRecording = false;
                greetingHelper.deleteTempFile(selectedExtension.getId());
                Flow.get(getView()).goBack();
            }
        });

        private MenuItem saveMenuItem;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            confirmerPopup = new SimpleConfirmerPopup(getView());
            confirmer.takeView(confirmerPopup);

            // Switches to in-communication mode with the speaker off while the screen is shown.
            // release() puts the mode back to MODE_NORMAL.
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

            // Upload and default-greeting success both end in onGreetingSetupSuccess. Only the
            // upload clears newRecording, because only it saves the temporary take.
            bindPipeCached(uploadGreetingPipe)
                    .onStart(action -> showHorizontalProgress())
                    .onSuccess(action -> {
                        newRecording = false;
                        trackEvent.invoke(EventType.CUSTOM_GREETING);
                        onGreetingSetupSuccess();
                    })
                    .onFinish(this::hideHorizontalProgress);

            bindPipeCached(defaultCustomGreetingPipe)
                    .onStart(action -> showHorizontalProgress())
                    .onSuccess(action -> {
                        trackEvent.invoke(EventType.DEFAULT_GREETING);
                        onGreetingSetupSuccess();
                    })
                    .onFinish(this::hideHorizontalProgress);

            bindPipeCached(activeGreetingPipe)
                    .onStart(action -> showHorizontalProgress())
                    .onSuccess(action -> {
                        customGreeting = action.getResult();
                        getView().initUI();
                    })
                    .onFinish(this::hideHorizontalProgress);

            // Sent after all three pipes are bound, so the reply reaches the handler that stores
            // customGreeting and calls initUI.
            activeGreetingPipe.send(new GetActiveGreetingAction(selectedExtension));
        }

        @Override
        public void dropView(VoicemailGreetingView view) {
            super.dropView(view);
            // Dropping the view stops any recording or playback and restores the audio mode, so
            // neither keeps running once the screen is gone.
            release();

            confirmer.dropView(confirmerPopup);
        }

        @Override
        public void onSave(Bundle outState) {
            super.onSave(outState);
            // Saving state also releases the recorder and player. An ongoing recording or playback
            // stops, and the user has to start it again.
            release();
        }

        private void showSaveRecordDialog() {
            confirmer.show(new Confirmation.Builder(getView())
                    .setTitle(R.string.voicemail_unsaved_greeting_title)
                    .setBody(R.string.voicemail_unsaved_greeting_description)
                    .setPositive(R.string.exit)
                    .setNegative(R.string.cancel)
                    .build());
        }

        private void release() {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.unloadSoundEffects();

            unsubscribeRecProgress();
            unsubscribePlayProgress();

            releaseRecorder();
            releaseMediaPlayer();
        }

        public void subscribePlayProgress() {
            // The null check must come before the position check, or a tick that arrives after the
            // player is released would fail. The second filter only lets the position move
            // forward, so the bar never jumps back within one playback.
            playProgressSubscription = RxTimer.delay(getView(), REFRESH_INTERVAL)
                    .filter(t -> mediaPlayer != null)
                    .filter(t -> mediaPlayer.getCurrentPosition() >= savedPlayProgress)
                    .subscribe(t -> {
                        savedPlayProgress = mediaPlayer.getCurrentPosition();
                        getView().setPlaybackProgress(savedPlayProgress);
                    });
        }

        public void unsubscribePlayProgress() {
            if (playProgressSubscription != null) {
                playProgressSubscription.unsubscribe();
                savedPlayProgress = 0;
                playProgressSubscription = null;
            }
        }

        public void subscribeRecProgress() {
            // The progress bar uses the 30000 ms recording limit as its full length.
            getView().setPlaybackDuration(REC_DURATION);

            recProgressSubscription = RxTimer.delay(getView(), REFRESH_INTERVAL)
                    .subscribe(time -> {
                        // Each tick is scaled by 50 ms. For example, tick 601 gives 30050, which
                        // is more than 30000, so recording stops; the progress is still reported
                        // afterwards.
                        Long resultVal = time * REFRESH_INTERVAL;
                        if (resultVal > REC_DURATION) stopRecording();
                        getView().setPlaybackProgress(resultVal.intValue());
                    });
        }

        public void unsubscribeRecProgress() {
            if (recProgressSubscription != null) {
                recProgressSubscription.unsubscribe();
                recProgressSubscription = null;
            }
        }

        public void setDefaultGreeting() {
            defaultCustomGreetingPipe.send(new SetDefaultCustomGreeting(selectedExtension));
        }

        /**
         * Releases any earlier player first, so at most one player exists. prepare() is
         * synchronous and throws IOException if the path cannot be read; when it succeeds, the
         * view gets the clip's duration and its starting position.
         */
        public void initMediaPlayer(String dataSource) throws IOException {
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(t -> stopPlaying());

            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.prepare();

            getView().setPlaybackDuration(mediaPlayer.getDuration());
            getView().setPlaybackProgress(mediaPlayer.getCurrentPosition());
        }

        /**
         * Any recording timer is cancelled first. The playback source is the temporary take while
         * newRecording is set, and the saved greeting otherwise.
         */
        public void startPlaying() {
            unsubscribeRecProgress();

            try {
                initMediaPlayer(newRecording
                        ? greetingHelper.getTempPath(selectedExtension.getId())
                        : greetingHelper.getSavedPath(selectedExtension.getId())
                );

                mediaPlayer.start();

                subscribePlayProgress();
            } catch (IOException e) {
                unsubscribePlayProgress();
            }
        }

        public void stopPlaying() {
            unsubscribePlayProgress();
            releaseMediaPlayer();

            getView().onFinishPlaying();
        }

        public void startRecording() {
            // Only a granted permission reaches processRecorder. A refusal is filtered out
            // silently, and the subscription is bound to the view's lifecycle.
            rxPermissions
                    .request(Manifest.permission.RECORD_AUDIO)
                    .filter(granted -> granted)
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(permission -> {
                        processRecorder();
                    }, e -> Timber.d(e, "startRecording"));
        }

        private void processRecorder() {
            // Stops any playback before recording, so the player and the recorder never run
            // together on the temporary file.
            unsubscribePlayProgress();
            stopPlaying();

            wavRecorder = WavAudioRecorder.getInstanse();
            wavRecorder.setOutputFile(greetingHelper.getTempPath(selectedExtension.getId()));

            wavRecorder.prepare();
            wavRecorder.start();

            subscribeRecProgress();
        }

        public void stopRecording() {
            unsubscribeRecProgress();
            // The recorder is stopped and released before the player opens the same temporary
            // file. The flag is set afterwards, so later playback and saving use the new take.
            releaseRecorder();

            initPlayerWithTempDestination();
            newRecording = true;

            getView().onFinishRecording();
        }

        public void saveGreeting() {
            // Only CUSTOM uploads the recording. Any other value, including null, sends the
            // default-greeting action.
            if (selectedGreetingType == VoiceMailAPI.IVoiceMailGreetingAPI.GreetingType.CUSTOM) {
                setCustomGreeting();
            } else setDefaultGreeting();
        }

        private void setCustomGreeting() {
            // The flag is cleared only once the upload succeeds, so a failed upload keeps the new
            // recording.
            uploadGreetingPipe.send(new UploadGreetingAction(selectedExtension));
        }

        public void initPlayerWithOriginDestination() {
            try {
                initMediaPlayer(greetingHelper.getSavedPath(selectedExtension.getId()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void initPlayerWithTempDestination() {
            try {
                initMediaPlayer(greetingHelper.getTempPath(selectedExtension.getId()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void onGreetingSetupSuccess() {
            // The save is handled once: its success is not replayed to the screen opened next.
            uploadGreetingPipe.clearReplays();
            defaultCustomGreetingPipe.clearReplays();
            // Replaces the whole history with the settings tab, so going back does not return to
            // this screen after a save.
            Flow.get(getView())
                    .setHistory(History.single(new HomeScreen(HomeScreen.Tab.SETTINGS)), Flow.Direction.REPLACE);
        }

        public String getTimeString(int seconds) {
            // UTC keeps the epoch-based Date free of the local offset, so it formats as elapsed
            // time. For example, 75 seconds becomes 75000 ms and shows as "01:15". The mm:ss
            // pattern wraps at an hour, so 3600 shows as "00:00".
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.format(new Date(TimeUnit.SECONDS.toMillis(seconds)));
        }

        private void releaseRecorder() {
            if (wavRecorder != null) {
                wavRecorder.stop();
                wavRecorder.reset();
                wavRecorder.release();

                wavRecorder = null;
            }
        }

        private void releaseMediaPlayer() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public boolean onBackPressed() {
            // Back is intercepted only when CUSTOM is selected and the take is unsaved. Returning
            // false in every other case lets normal back navigation go ahead.
            boolean handled = selectedGreetingType == VoiceMailAPI.IVoiceMailGreetingAPI.GreetingType.CUSTOM && newRecording;
            if (handled) showSaveRecordDialog();
            return handled;
        }

        public void selectGreeting(VoiceMailAPI.IVoiceMailGreetingAPI.GreetingType selectedGreeting) {
            this.selectedGreetingType = selectedGreeting;
            // The save item's state depends on the selection, so the view is asked to refresh it
            // after every change.
            getView().updateSaveMenuItem();
        }

        public boolean isCustomGreetingSelected() {
            return customGreeting != null && customGreeting.isActive();
        }

        public boolean hasGreetingSaved() {
            return greetingHelper.hasGreetingSaved(selectedExtension.getId());
        }

        public String getExtensionName() {
            return selectedExtension.getExtensionName();
        }

        public boolean isSaveEnabled() {
            // DEFAULT can always be saved. Any other selection, null included, needs a new take or
            // a saved greeting; with neither, this returns false.
            return selectedGreetingType == VoiceMailAPI.IVoiceMailGreetingAPI.GreetingType.DEFAULT || (newRecording || hasGreetingSaved());
        }
    }
}
