/*
 * Shows the phone number supplied by its presenter and passes OK-button taps back to it. The
 * presenter is fetched from the context at construction, attached while the view is in a window
 * and dropped on detach. Views are bound in onFinishInflate, which runs before the view is
 * attached, so phoneNumberView is already set when onAttachedToWindow writes the number into it.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.OnboardingCallScreen;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class OnboardingCallView extends RelativeLayout {

    @BindView(R.id.phone_number)
    TextView phoneNumberView;

    private OnboardingCallScreen.Presenter presenter;

    public OnboardingCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        phoneNumberView.setText(presenter.getNumber());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @OnClick(R.id.ok_btn)
    public void onOkClick() {
        presenter.okButtonClick();
    }
}
