/*
 * Plays a message video with a play/pause button, a seek bar and an mm:ss elapsed time. isRunning
 * and currentPosition are shared by the button, the seek bar listener and the completion listener.
 * Once the media is prepared, playback starts and a poller updates the bar and time every 40 ms.
 * setVideoPath supplies the source.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.MessageVideoDetailsScreen;
import com.prinelin.dialer.util.ViewUtil;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class MessageVideoDetailsView extends ToolbarView {
    /**
     * With UTC, a millisecond offset formats as elapsed time: 75000 ms gives "01:15". Only minutes
     * and seconds are shown, so hours are dropped.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("mm:ss");
    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    @BindView(R.id.image_info)
    TextView imageInfo;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.play)
    ImageView playPauseButton;
    @BindView(R.id.video_time)
    TextView runningTime;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    /**
     * The starting value matches playback beginning on its own once the media is prepared.
     */
    boolean isRunning = true;
    int currentPosition;

    private Subscription subscription;

    /**
     * The bar's maximum is the duration in ms, so its progress values are playback positions in
     * ms.
     */
    private MediaPlayer.OnPreparedListener prepareMediaPlayer = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            seekBar.setMax(videoView.getDuration());
            videoView.start();
            updateSeekbar();
            playPauseButton.setImageResource(R.drawable.message_details_pause);
        }
    };

    private final MessageVideoDetailsScreen.Presenter presenter;

    public MessageVideoDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
        toolbar.inflateMenu(R.menu.image_detail);

        toolbar.itemClick(R.id.share)
                .subscribe(menuItem -> presenter.share(), error -> Timber.d(error, "MessageVideoDetailsView::onFinishInflate::share"));

        toolbar.itemClick(R.id.download)
                .subscribe(menuItem -> presenter.download(), error -> Timber.d(error, "MessageVideoDetailsView::onFinishInflate::download"));

        toolbar.setTitle(R.string.video);
        toolbar.showBackButton();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);

        imageInfo.setText(presenter.getImageInfo());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb while paused resumes playback from the thumb's position.
                if (!isRunning) {
                    currentPosition = seekBar.getProgress();
                    isRunning = true;
                    videoView.seekTo(currentPosition);
                    videoView.resume();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the video. The poller's setProgress calls report fromUser
                // as false, so they do not feed back into seekTo.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }
        });
        videoView.setOnPreparedListener(prepareMediaPlayer);
        // At completion the stored position is reset to 0, so the next play press starts from the
        // beginning.
        videoView.setOnCompletionListener(mp -> {
            isRunning = false;
            playPauseButton.setImageResource(R.drawable.message_details_play);
            currentPosition = 0;
        });
    }

    @OnClick(R.id.play)
    public void playPauseButton() {
        // Play resumes from the stored position. Pause records the current position first so that
        // a later play can return to it.
        if (!isRunning) {
            isRunning = true;
            videoView.resume();
            videoView.seekTo(currentPosition);
            playPauseButton.setImageResource(R.drawable.message_details_pause);
        } else {
            isRunning = false;
            currentPosition = videoView.getCurrentPosition();
            videoView.pause();
            playPauseButton.setImageResource(R.drawable.message_details_play);
        }
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    private void updateSeekbar() {
        // Only one poller is started, even if the prepared callback fires again for a new path.
        if (subscription != null) {
            return;
        }
        // Ticks start after 100 ms and repeat every 40 ms. Ticks are dropped when the main thread
        // falls behind, polling stops at detach, and while paused or not playing a tick changes
        // nothing.
        subscription = Observable.interval(100, 40, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(this))
                .filter(ignored -> isRunning)
                .filter(ignored -> videoView.isPlaying())
                .subscribe(ignored -> {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    runningTime.setText(DATE_FORMAT.format(new Date(videoView.getCurrentPosition())));
                }, error -> Timber.d(error, "MessageVideoDetailsView::onFinishInflate::updateSeekbar"));
    }
}
