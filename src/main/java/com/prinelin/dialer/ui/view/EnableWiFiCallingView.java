/*
 * Screen view for the Wi-Fi calling prompt that hands each of its two button clicks to the
 * EnableWiFiCallingScreen presenter. The presenter is fetched from the context at construction,
 * attached in onAttachedToWindow and released in onDetachedFromWindow, so it holds this view only
 * while the view is in a window.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.EnableWiFiCallingScreen;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class EnableWiFiCallingView extends RelativeLayout {
    private EnableWiFiCallingScreen.Presenter presenter;

    public EnableWiFiCallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the presenter found for this context is of another
        // type.
        presenter = (EnableWiFiCallingScreen.Presenter) PresenterService.getPresenter(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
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

    @OnClick(R.id.wifi_promo_use_wifi)
    public void enableWiFiCalling() {
        presenter.enableWiFiCalling();
    }

    @OnClick(R.id.wifi_promo_maybe_later)
    public void later() {
        presenter.later();
    }
}
