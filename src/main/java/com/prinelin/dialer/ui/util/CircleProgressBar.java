/*
 * An indeterminate spinner: a FrameLayout holding a centered ImageView of the spinner drawable,
 * which turns about its own center for as long as the view is attached to a window. A single
 * rotation animation is built in the constructor and started or cleared by the attach and detach
 * callbacks.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prinelin.dialer.R;

public class CircleProgressBar extends FrameLayout {

    /**
     * One full turn takes 700 ms.
     */
    private static final int ROTATION_DURATION = 700; // ms
    /**
     * Built once and reused each time the view is attached.
     */
    private final RotateAnimation rotateAnimation;
    private ImageView progressView;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addProgressView(context);

        // Turns from 0 to 360 degrees about a pivot at half the image's own width and height,
        // which is its center.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Infinite repeats with RESTART and a linear interpolator give a constant speed, with no
        // easing or pause between turns.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(ROTATION_DURATION);
    }

    private void addProgressView(Context context) {
        progressView = new ImageView(context);
        progressView.setImageResource(R.drawable.spinner);

        // Wrap-content with centered gravity keeps the spinner at the drawable's size whatever the
        // bar's size.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        addView(progressView, layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation starts on attach and is cleared on detach, so it runs only while on screen
        // and starts again from 0 degrees after a reattach.
        progressView.startAnimation(rotateAnimation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        progressView.clearAnimation();
    }
}
