/*
 * Settings screen that hosts a WebView under a toolbar and is driven by a presenter found from the
 * context. Views are bound after inflation. On attach, the toolbar gets a back button and a title,
 * and the view registers with the presenter. Registration is skipped when no presenter was found.
 */
package com.prinelin.dialer.ui.view.settings

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import butterknife.BindView

import com.prinelin.dialer.R
import com.prinelin.dialer.ui.screen.settings.ReferralSettingsScreen
import com.prinelin.dialer.ui.view.ToolbarView
import com.prinelin.dialer.util.ViewUtil

import io.techery.presenta.mortar.PresenterService

class ReferralView(context: Context?, attrs: AttributeSet?) : ToolbarView(context, attrs) {

    @BindView(R.id.web_view) lateinit var webView: WebView

    private val presenter: ReferralSettingsScreen.Presenter? = PresenterService.getPresenter(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewUtil.bindButterKnife(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        toolbar.showBackButton()
        toolbar.setTitle(R.string.settings_referral_title)
        presenter?.takeView(this)
    }
}
