/*
 * A settings screen that shows a referral widget inside the view's WebView. On load, the presenter
 * sets the status bar and background. It then installs a WebViewClient that drives a horizontal
 * progress indicator and hands mail and social share links to an external app. Finally it asks
 * SquatchManager to load the widget into that WebView. The disposable from that call is collected
 * and disposed when the view is dropped.
 */
package com.prinelin.dialer.ui.screen.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.common.util.Logging
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.view.settings.ReferralView
import com.prinelin.dialer.util.brandmanagement.SquatchManager

import flow.path.Path

import io.reactivex.disposables.CompositeDisposable
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import javax.inject.Inject

@Layout(R.layout.referral_view)
@WithPresenter(ReferralSettingsScreen.Presenter::class)
open class ReferralSettingsScreen : Path() {

    inner class Presenter(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<ReferralView>(injector) {
        /**
         * This is cleared rather than disposed in dropView, so it stays usable for the next
         * onLoad.
         */
        private val disposables = CompositeDisposable()
        @Inject
        lateinit var squatchManager: SquatchManager

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
            activityHelper.setTranslucentStatus(false)
            view?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color))

            // With no view or no WebView, nothing below runs and no widget is loaded.
            view?.let {
                it.webView?.apply {
                    this.webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            showHorizontalProgress()
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            hideHorizontalProgress()
                        }

                        // Mail and social share links are handed to an external app
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // A null request yields the string "null", which matches no rule below
                            // and falls through to default handling.
                            val requestUrl = request?.url.toString()

                            return if (requestUrl.startsWith("mailto:", true)
                                || requestUrl.startsWith("twitter:", true)
                                || requestUrl.contains("facebook", true)
                                || requestUrl.contains("wa.me", true)
                                || requestUrl.contains("whatsapp", true)
                            ) {
                                openUrlInExternalBrowser(requestUrl)
                                true
                            } else {
                                // The base client returns false here, so the WebView loads the URL
                                // itself.
                                super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                    }
                    val disposable = squatchManager.loadImpactWidget(this)
                    // The call may return null, and then there is nothing to track.
                    disposable?.also(disposables::add)
                }
            }
        }

        override fun dropView(view: ReferralView?) {
            super.dropView(view)
            disposables.clear()
        }

        private fun openUrlInExternalBrowser(url: String) {
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    context.applicationContext.startActivity(it)
                }
            } catch (e: ActivityNotFoundException) {
                // When no installed app can open the URL, the error is logged and the user is
                // asked to install one.
                Logging.logError("ReferralSettingsScreen - $e")
                Toast.makeText(context, R.string.install_an_app_to_proceed, Toast.LENGTH_SHORT).show()

            }
        }
    }
}
