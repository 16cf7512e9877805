/*
 * Animation listener that runs only the supplied Action0 when an animation ends and ignores start
 * and repeat events; the constructor argument replaces the default no-op.
 */
package com.prinelin.dialer.ui.util;

import android.view.animation.Animation;

import rx.functions.Action0;

public class EndAnimationListener implements Animation.AnimationListener {

    Action0 end = () -> {
    };

    public EndAnimationListener(Action0 end) {
        this.end = end;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        end.call();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
