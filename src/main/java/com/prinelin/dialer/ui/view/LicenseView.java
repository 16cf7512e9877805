/*
 * Shows one license text under a toolbar with a back button and a title from the presenter;
 * setText replaces the text shown.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.LicenseTextScreen;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class LicenseView extends ToolbarView {
    @BindView(R.id.text)
    TextView text;
    private final LicenseTextScreen.Presenter presenter;

    public LicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding at inflate time ensures that `text` is set before the presenter joins in
        // onAttachedToWindow and can call setText.
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.showBackButton();
        toolbar.setTitle(presenter.getTitle());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
