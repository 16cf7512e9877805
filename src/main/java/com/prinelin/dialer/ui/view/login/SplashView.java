package com.prinelin.dialer.ui.view.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prinelin.dialer.ui.screen.login.SplashScreen;

import io.techery.presenta.mortar.PresenterService;

/**
 * The launch screen's view: it shows the splash background while the presenter decides where to
 * go, and holds the presenter only while attached.
 */
public class SplashView extends FrameLayout {

    private final SplashScreen.Presenter presenter;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter lets go of the view before the super call, so it no longer holds the view
        // while the detach completes.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }
}
