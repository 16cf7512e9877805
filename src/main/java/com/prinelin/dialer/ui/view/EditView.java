/*
 * Presents a content view as a bottom sheet over a dimming background. show slides the content up
 * from below its own height while fading the background in. hide reverses this from wherever the
 * animation currently stands, then sets the background GONE. Tapping the background hides the
 * sheet, and isVisible reflects only the background's visibility.
 */
package com.prinelin.dialer.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.EndListener;
import com.jakewharton.rxbinding.view.RxView;

import timber.log.Timber;

public class EditView extends FrameLayout {
    /**
     * Duration in milliseconds shared by the slide and the fade.
     */
    private static final long ANIMATION_DURATION = 200;
    private View editView;
    private View bottomBg;

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This inflation runs before the children declared in XML are added, so the background
        // sits first and the declared content view follows at index 1.
        inflate(context, R.layout.bottom_bg, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bottomBg = findViewById(R.id.bottom_bg);

        // More than two children means more than one declared content view, which is rejected with
        // IllegalAccessError.
        if (getChildCount() > 2) {
            throw new IllegalAccessError("Can't have more the one child");
        }
        editView = getChildAt(1);

        bottomBg.setOnClickListener(view -> hide());
    }

    public void show() {
        editView.setVisibility(View.VISIBLE);
        bottomBg.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();

        // If editView has not been laid out yet, getHeight() returns 0 and the sheet appears
        // without sliding.
        animatorSet.playTogether(ObjectAnimator.ofFloat(editView, FrameLayout.TRANSLATION_Y, editView.getHeight(), 0)
                .setDuration(ANIMATION_DURATION), ObjectAnimator.ofFloat(bottomBg, FrameLayout.ALPHA, 0, 1)
                .setDuration(ANIMATION_DURATION));

        animatorSet.start();
    }

    public void hide() {
        hide(new AnimatorListenerAdapter() {
        });
    }

    public void hide(Animator.AnimatorListener animationListener) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Starting from the current values lets a hide that interrupts show reverse smoothly
        // instead of jumping to the fully shown state first.
        float currentY = editView.getTranslationY();
        float currentAlpha = bottomBg.getAlpha();

        animatorSet.playTogether(ObjectAnimator.ofFloat(editView, FrameLayout.TRANSLATION_Y, currentY, editView.getHeight())
                .setDuration(ANIMATION_DURATION), ObjectAnimator.ofFloat(bottomBg, FrameLayout.ALPHA, currentAlpha, 0)
                .setDuration(ANIMATION_DURATION));
        // Only the background is set GONE at the end; editView stays VISIBLE but is translated
        // down by its own height.
        animatorSet.addListener(new EndListener(animator -> bottomBg.setVisibility(View.GONE)));
        animatorSet.addListener(animationListener);
        animatorSet.start();
        // On detach all listeners are removed from the set, so neither the GONE step nor the
        // caller's listener runs for a view that is no longer attached.
        RxView.detaches(this).subscribe(v -> animatorSet.removeAllListeners(), e -> Timber.d(e, "hide"));
    }

    public boolean isVisible() {
        return bottomBg.getVisibility() == View.VISIBLE;
    }

    /**
     * The non-animated path hides both views at once and leaves translation and alpha as they are;
     * show still works afterwards because it animates from fixed start values.
     */
    public void hide(boolean animated) {
        if (animated) {
            hide();
        } else {
            editView.setVisibility(View.GONE);
            bottomBg.setVisibility(View.GONE);
        }
    }
}
