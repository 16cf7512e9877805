package com.prinelin.dialer.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import rx.functions.Action1;

/** Runs one action when an animator ends (also after a cancel). */
public class EndListener extends AnimatorListenerAdapter {

    private final Action1<Animator> onEnd;

    public EndListener(Action1<Animator> onEnd) {
        this.onEnd = onEnd;
    }

    /**
     * A cancelled animator also ends, so the action runs in both cases.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.call(animation);
    }
}
