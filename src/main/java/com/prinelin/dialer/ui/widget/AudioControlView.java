/*
 * A chat audio player widget. bind() asks the injected pipe for the media file behind a url and
 * prepares a MediaPlayer for it asynchronously. Until the file arrives, it shows the progress,
 * length and running flag saved for that url in the shared state mediator. Tapping the seek bar
 * thumb toggles play and pause, dragging it seeks, and while playback runs an Rx ticker refreshes
 * the bar and the remaining time. Detaching saves state to the mediator and releases the player,
 * and reattaching reruns bind() with the last data; audio focus is requested on start and
 * abandoned on pause and detach.
 */
package com.prinelin.dialer.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.message.MediaData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.Movable;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.janet.ActionPipe;
import io.techery.presenta.mortar.DaggerService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class AudioControlView extends FrameLayout implements Movable {

    /**
     * Formats millisecond counts as minutes and seconds, e.g. 65000 gives "01:05"; with no hour
     * field, anything past 59:59 wraps around.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("mm:ss");

    static {
        // Durations are formatted as dates at the epoch, so no zone offset may apply
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @BindView(R.id.audio_file_name)
    TextView audioFileName;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.audio_time)
    TextView runningTime;
    @Inject
    ActionPipe<LoadMediaCommand> loadAudioPipe;
    @Inject
    ChatAudioStateMediator audioStateMediator;
    @Inject
    AudioManager audioManager;
    @BindDrawable(R.drawable.icon_play_audio)
    Drawable iconPlayAudio;
    @BindDrawable(R.drawable.icon_pause_audio)
    Drawable iconPauseAudio;
    @BindDimen(R.dimen.chat_audio_thumb_radius)
    int thumbRadius;

    private MediaData mediaData;
    private File mediaFile;
    private MediaPlayer mediaPlayer;
    private Subscription subscription;
    /**
     * Loss-of-focus constants are negative, so any loss, transient or not, pauses playback that is
     * running.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (focusChange <= 0 && mediaPlayer != null && mediaPlayer.isPlaying()) {
            stop();
        }
    };
    /**
     * Position in milliseconds to resume from; it is set from saved state, user seeks, stop(),
     * completion and release, and start() seeks to it.
     */
    int currentPosition;
    /**
     * Copy of the ACTION_DOWN event, kept only when the press landed on the thumb; otherwise null.
     */
    private MotionEvent thumbDownEvent;
    private int touchSlop;
    /**
     * True between a press and its release on the seek bar, and reported through isMoving().
     */
    private boolean moving;

    public AudioControlView(Context context) {
        super(context);
        init();
    }

    public AudioControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.audio_control_view, this);
        // Finger drift below this many pixels still counts as a tap on the thumb rather than a
        // drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundResource(R.drawable.audio_control_bg);
        ButterKnife.bind(this);

        // The layout preview has no Dagger component, so injection is skipped there, after views
        // and resources are already bound.
        if (isInEditMode()) {
            return;
        }
        ((ActivityComponent)DaggerService.getDaggerComponent(getContext())).inject(this);
    }

    @Override
    public boolean isMoving() {
        return moving;
    }

    public void bind(MediaData mediaData) {
        this.mediaData = mediaData;
        ChatAudioStateMediator.AudioState state = audioStateMediator.getState(this.mediaData.url);

        // The ticker must stop before the player is released, because its filter calls
        // mediaPlayer.isPlaying() and the release sets mediaPlayer to null.
        stopUpdateSeekbar();
        releaseMediaPlayer();
        // Saved state fills the bar before the file loads; max here is the saved maximum and
        // becomes the real duration once the player is prepared.
        currentPosition = state.progress;
        seekBar.setMax(state.maxProgress);
        seekBar.setProgress(state.progress);
        if(state.running) {
            seekBar.setThumb(iconPauseAudio);
        } else {
            seekBar.setThumb(iconPlayAudio);
        }

        // The player has no data source until the load result arrives, and mediaFile stays null
        // until it is prepared, so touches are swallowed meanwhile.
        mediaPlayer = new MediaPlayer();

        loadAudioPipe.createObservableResult(new LoadMediaCommand(this.mediaData.url))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(command -> command.getUrl().equals(this.mediaData.url))
                .compose(RxLifecycle.bindView(this))
                .subscribe(command -> {
                    File result = command.getResult();

                    try {
                        mediaPlayer.setDataSource(result.getAbsolutePath());
                        mediaPlayer.setOnPreparedListener(mp -> {
                            // Checked again because the view may have been rebound to another url,
                            // or released on detach, while preparing.
                            if (command.getUrl().equals(this.mediaData.url) && mediaPlayer != null) {
                                mediaFile = result;
                                // Until playback starts the label shows the full length, e.g.
                                // 95000 ms shows "01:35".
                                runningTime.setText(DATE_FORMAT.format(new Date(mediaPlayer.getDuration())));
                                // From here on, progress is in milliseconds, so bar values can be
                                // passed straight to seekTo.
                                seekBar.setMax(mediaPlayer.getDuration());
                                seekBar.setProgress(currentPosition);
                                // Playback resumes here if it was running when state was saved.
                                if(state.running) start();
                            }
                        });
                        mediaPlayer.prepareAsync();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, throwable -> Timber.d(throwable, "loadAudioPipe"));


        // Returning true consumes the event. Before the file is ready every touch is consumed, so
        // the bar cannot move. A move that stays within touch slop of a thumb press is consumed so
        // jitter does not seek, and a release within slop is a tap. Other events go to the
        // SeekBar, which handles the drag.
        seekBar.setOnTouchListener((v, event) -> {
            if(mediaFile == null) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                moving = true;
                thumbDownEvent = null;
                saveIfThumbTouchEvent(event);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if(isThumbEvent(event))
                    return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                moving = false;
                if (isThumbEvent(event)) {
                    thumbClicked();
                    return true;
                }
            }
            return false;
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Whether audio was playing when the drag began, so it can resume afterwards.
            boolean wasRunning;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mediaPlayer == null) return;
                // Ticker updates call setProgress with fromUser false, so only user drags seek the
                // player and change the resume point.
                if (fromUser) {
                    currentPosition = progress;
                    mediaPlayer.seekTo(progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                wasRunning = mediaPlayer.isPlaying();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // start() seeks to currentPosition, which the drag just updated.
                if(wasRunning) start();
            }
        });

        // Resets to the beginning with the play icon; the ticker stays subscribed, but its filter
        // skips ticks while nothing plays.
        mediaPlayer.setOnCompletionListener(mp -> {
            seekBar.setThumb(iconPlayAudio);
            currentPosition = 0;
            seekBar.setProgress(0);
            runningTime.setText(DATE_FORMAT.format(new Date(mediaPlayer.getDuration())));
        });
    }

    private void saveIfThumbTouchEvent(MotionEvent event) {
        // Thumb x is estimated as progress over max times width, padding ignored: 30000 of 60000
        // on 400 px gives 200, so with a thumb radius of 20, presses with x strictly between 180
        // and 220 count.
        int progressThumbLeft = (int) (((float)seekBar.getProgress()/seekBar.getMax()) * seekBar.getWidth());
        if(progressThumbLeft - thumbRadius < event.getX() && progressThumbLeft + thumbRadius > event.getX()) {
            // A copy is kept because the framework may reuse the event object after dispatch.
            thumbDownEvent = MotionEvent.obtainNoHistory(event);
        }
    }

    private boolean isThumbEvent(MotionEvent event) {
        // Only horizontal distance from the thumb press is compared with the slop.
        return thumbDownEvent != null && getXDistance(thumbDownEvent, event) < touchSlop;
    }

    private float getXDistance(MotionEvent e1, MotionEvent e2) {
        return Math.abs(e1.getX() - e2.getX());
    }

    private void thumbClicked() {
        if(mediaPlayer.isPlaying()) {
            stop();
        } else {
            start();
        }
    }

    /**
     * Stores the paused position so the next start() resumes there, then gives up audio focus.
     */
    private void stop() {
        if(mediaPlayer == null) return;
        mediaPlayer.pause();
        seekBar.setThumb(iconPlayAudio);
        currentPosition = mediaPlayer.getCurrentPosition();
        audioManager.abandonAudioFocus(focusListener);
    }

    private void start() {
        if(mediaPlayer == null) return;
        // Seeking after start() resumes at currentPosition; updateSeekbar() does nothing if a
        // ticker already runs.
        mediaPlayer.start();
        seekBar.setThumb(iconPauseAudio);
        mediaPlayer.seekTo(currentPosition);
        updateSeekbar();
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching releases the player, so the last data is bound again, which restores the state
        // saved in the mediator.
        if (mediaPlayer == null && mediaData != null)
            bind(mediaData);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            // Saves position, playing flag and bar maximum under the url for the next bind() of
            // that url.
            audioStateMediator.put(mediaData.url, new ChatAudioStateMediator.AudioState(
                    mediaPlayer.getCurrentPosition(), mediaPlayer.isPlaying(), seekBar.getMax()));
        }

        stopUpdateSeekbar();
        releaseMediaPlayer();
        audioManager.abandonAudioFocus(focusListener);
        audioManager.unloadSoundEffects();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The position is kept for a later bind(). stop() is called only after a file was
            // prepared, since MediaPlayer rejects stop in its idle state.
            currentPosition = mediaPlayer.getCurrentPosition();
            if (mediaFile != null) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaFile = null;
        }
    }

    private void stopUpdateSeekbar() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private void updateSeekbar() {
        // At most one ticker runs at a time.
        if(subscription != null) return;

        // The first tick comes after 100 ms and then every 40 ms. Ticks are dropped if the main
        // thread lags, and they are skipped while paused, so the last values stay shown.
        subscription = Observable.interval(100, 40, TimeUnit.MILLISECONDS).onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(this))
                .filter(tick -> mediaPlayer.isPlaying())
                .subscribe(tick -> {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    // Shows time left: a 95000 ms clip at 20000 ms shows "01:15".
                    runningTime.setText(DATE_FORMAT.format(new Date(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition())));
                }, throwable -> Timber.e(throwable,""));
    }
}
