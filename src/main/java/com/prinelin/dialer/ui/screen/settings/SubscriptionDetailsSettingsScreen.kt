/*
 * A subscription details settings screen whose presenter exposes the user's plan name and handles
 * cancellation. Cancelling first has Qualtrics evaluate an intercept. Only when that result passes
 * is its survey URL turned into an account cancellation URL. That URL is then opened in a Custom
 * Tab whose toolbar uses the main action bar color. If the intercept does not pass, the presenter
 * shows nothing.
 */
package com.prinelin.dialer.ui.screen.settings

import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.prinelin.dialer.R
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.view.settings.SubscriptionDetailsSettingsView
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager

import flow.path.Path

import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import javax.inject.Inject

@Layout(R.layout.subscription_details_settings_view)
@WithPresenter(SubscriptionDetailsSettingsScreen.Presenter::class)
class SubscriptionDetailsSettingsScreen : Path() {

    inner class Presenter(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<SubscriptionDetailsSettingsView>(injector) {

        @Inject
        lateinit var qualtricsManager: QualtricsManager

        @Inject
        lateinit var userDataHelper: UserDataHelper

        /**
         * This is read on each call, so it follows the current user details.
         */
        fun getPlan(): String = userDataHelper.userDetails.planName

        fun cancelSubscription() {
            qualtricsManager.evaluateIntercept("YOUR_QUALTRICS_INTERCEPT_ID") { result ->
                if (result.passed()) {
                    // The survey opens only from this callback, and only for a passing result.
                    openSurvey(qualtricsManager.getAccountCancellationUrl(result.surveyUrl))
                }
            }
        }

        private fun openSurvey(surveyUrl: String) {
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.colorActionBarMain))
                        .build()
                )
                .build().apply {
                    // The tab is launched from the presenter's context.
                    launchUrl(context, Uri.parse(surveyUrl))
                }
        }

    }
}
