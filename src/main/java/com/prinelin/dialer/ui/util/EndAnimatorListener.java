/*
 * Animator listener that runs its action on end only while the given view still has a parent, so a
 * view detached during the animation skips the action.
 */
package com.prinelin.dialer.ui.util;

import android.animation.Animator;
import android.view.View;

import rx.functions.Action0;

public class EndAnimatorListener implements Animator.AnimatorListener {
    private final View view;
    private Action0 endListener = () -> {
    };

    public EndAnimatorListener(View view, Action0 endListener) {
        this.view = view;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still runs
        // the action while the view is attached.
        if (view != null && view.getParent() != null) {
            endListener.call();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
