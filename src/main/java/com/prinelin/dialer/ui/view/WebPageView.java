/*
 * Shows a web page under a toolbar, driven by a WebPageScreen.Presenter taken from the view's
 * Context. The WebView is bound in onFinishInflate. On attach, the toolbar gets a back button, the
 * presenter takes the view, and the title is read from the presenter. When the presenter asks for
 * a done button, the back arrow is swapped for a Done action that navigates back. getWebView
 * exposes the bound WebView to callers.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.WebPageScreen;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class WebPageView extends ToolbarView {

    @BindView(R.id.web_view)
    WebView webView;

    private WebPageScreen.Presenter presenter;

    public WebPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        toolbar.showBackButton();
        presenter.takeView(this);
        toolbar.setTitle(presenter.getTitle());
        // The done-button check runs after the back button is shown, so hideTitle's null
        // navigation icon replaces it.
        if (presenter.getIsDoneBtnShown()) {
            hideTitle();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    public WebView getWebView() {
        return webView;
    }

    public void hideTitle() {
        // Despite the name, the title text stays; only the navigation icon is removed and a Done
        // action is added.
        toolbar.setNavigationIcon(null);
        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.findItem(R.id.action_done)
               .setOnMenuItemClickListener(item -> {
                   // Done leaves the screen through the presenter rather than finishing anything
                   // directly.
                   presenter.navigatesBack();
                   return true;
               });
    }
}
