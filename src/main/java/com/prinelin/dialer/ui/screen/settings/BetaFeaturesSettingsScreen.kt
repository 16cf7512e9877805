/*
 * A settings screen whose presenter reads and writes the user's unified conversations view setting
 * through the injected UserDataHelper. The getter reports the stored setting, and the switch
 * handler stores the value chosen by the user.
 */
package com.prinelin.dialer.ui.screen.settings

import com.prinelin.dialer.R
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.view.settings.BetaFeaturesView
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag

import flow.path.Path

import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import javax.inject.Inject

@Layout(R.layout.beta_features_view)
@WithPresenter(BetaFeaturesSettingsScreen.Presenter::class)
open class BetaFeaturesSettingsScreen : Path() {

    inner class Presenter(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<BetaFeaturesView>(injector) {

        @Inject
        lateinit var userDataHelper: UserDataHelper

        @Inject
        lateinit var unifiedViewFlag: UnifiedViewFlag

        val unifiedConversationsViewEnabled: Boolean
            get() = userDataHelper.isUVSettingEnabled.get() ?: false

        fun onUnifiedConversationsViewSwitchClick(isEnabled: Boolean) {
            // The setting is written only while a view is attached. A switch tap that arrives with
            // no view is dropped.
            view?.let {
                userDataHelper.setUCVFlagManually(isEnabled)
            }
        }

    }
}
