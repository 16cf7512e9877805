/*
 * Image view that shows a chat GIF. bindData() clears the current image and asks the injected pipe
 * for the file behind the url. It ignores results for other urls, decodes the file into a
 * GifDrawable and fades it in. Injection happens at construction, except in the layout preview.
 */
package com.prinelin.dialer.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.message.MediaData;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.janet.ActionPipe;
import io.techery.presenta.mortar.DaggerService;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class GifControlView extends GifImageView {
    @Inject
    ActionPipe<LoadMediaCommand> loadMediaPipe;
    private MediaData mediaData;

    public GifControlView(Context context) {
        super(context);
        init();
    }

    public GifControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        // The activity's Dagger component is taken from the view's context.
        ActivityComponent daggerComponent = DaggerService.getDaggerComponent(getContext());
        daggerComponent.inject(this);
    }

    public void bindData(MediaData mediaData) {
        // Clearing first keeps the previous GIF off screen while the new one loads.
        setImageDrawable(null);
        this.mediaData = mediaData;

        loadMediaPipe.createObservableResult(new LoadMediaCommand(mediaData.url))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(command -> command.getUrl().equals(this.mediaData.url))
                .map(command -> fileToGifDrawable(command.getResult()))
                .compose(RxLifecycle.bindView(this))
                .subscribe(gifDrawable -> {
                    setImageDrawable(gifDrawable);
                    // Fades the view from transparent to opaque over 150 ms once the drawable is
                    // set.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(this, ImageView.ALPHA, 0, 1);
                    animation.setDuration(150);
                    animation.start();
                }, throwable -> Timber.d(throwable, ""));
    }

    private GifDrawable fileToGifDrawable(File file) {
        try {
            return new GifDrawable(file);
        } catch (IOException e) {
            Timber.d(e, "");
        }
        return null;
    }
}
