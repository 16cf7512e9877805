/*
 * Shows the feedback screen under a toolbar with a back button, registering with the context's
 * presenter while attached to the window.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.prinelin.dialer.R;

import io.techery.presenta.mortar.PresenterService;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

public class FeedbackView extends ToolbarView {

    private InjectablePresenter presenter;

    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on every attach and is matched by dropView on detach, so the presenter holds
        // this view only while it is on screen.
        presenter.takeView(this);
        toolbar.showBackButton();
        toolbar.setTitle(R.string.nav_feedback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
