/*
 * Shows the About screen and passes each of its taps to the screen's presenter, which is fetched
 * from the view's context in the constructor. The presenter takes the view on window attach and
 * drops it on detach. The version text is read from the presenter right after it takes the view.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.AboutScreen;

import io.techery.presenta.mortar.PresenterService;

/**
 * About: the app version, and the rows that open the terms, the privacy policy, the open-source
 * licences and the feedback e-mail.
 */
public class AboutView extends ToolbarView {

    private final AboutScreen.Presenter presenter;

    public AboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    /**
     * Click listeners are wired here because the layout's children exist only once inflation has
     * finished; each lambda calls the presenter field set in the constructor.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.terms_and_conditions).setOnClickListener(v -> presenter.onTermsAndConditionsClick());
        findViewById(R.id.privacy_policy).setOnClickListener(v -> presenter.onPrivacyPolicy());
        findViewById(R.id.licenses).setOnClickListener(v -> presenter.onLicenses());
        findViewById(R.id.feedback).setOnClickListener(v -> presenter.onFeedback());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        ((TextView) findViewById(R.id.version)).setText(presenter.getVersion());
        toolbar.showBackButton();
        toolbar.setTitle(R.string.about);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
