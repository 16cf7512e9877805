/*
 * Settings screen showing the current subscription plan and a cancel button, both tied to a
 * presenter found from the context. All setup happens in onAttachedToWindow. The toolbar is
 * configured every time, while view binding, presenter registration and filling the plan text run
 * only outside the layout editor.
 */
package com.prinelin.dialer.ui.view.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.prinelin.dialer.R
import com.prinelin.dialer.ui.screen.settings.SubscriptionDetailsSettingsScreen
import com.prinelin.dialer.ui.view.ToolbarView
import com.prinelin.dialer.util.ViewUtil

import io.techery.presenta.mortar.PresenterService

class SubscriptionDetailsSettingsView(context: Context, attrs: AttributeSet) : ToolbarView(context, attrs) {

    @BindView(R.id.tv_subscription_plan) lateinit var subscriptionPlan: TextView

    private val presenter: SubscriptionDetailsSettingsScreen.Presenter = PresenterService.getPresenter(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        toolbar.showBackButton()
        toolbar.setTitle(R.string.plan_label)

        if (!isInEditMode) {
            ViewUtil.bindButterKnife(this)
            presenter.takeView(this)
            subscriptionPlan.text = presenter.getPlan()
        }
    }

    /**
     * The click listener is attached by the binding call in onAttachedToWindow, so it is absent in
     * edit mode. Cancellation is left entirely to the presenter.
     */
    @OnClick(R.id.cancelButton) fun cancelSubscription() {
        presenter.cancelSubscription()
    }
}
