/*
 * Settings screen with one switch for the unified conversations view, driven by a presenter looked
 * up from the context. The switch is bound after inflation. On attach, the view registers with the
 * presenter and sets the switch from the presenter's current flag. Both the checked-change and
 * click callbacks send the switch state to the same presenter method.
 */
package com.prinelin.dialer.ui.view.settings

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.prinelin.dialer.R
import com.prinelin.dialer.ui.screen.settings.BetaFeaturesSettingsScreen
import com.prinelin.dialer.ui.view.ToolbarView
import com.prinelin.dialer.util.ViewUtil

import io.techery.presenta.mortar.PresenterService

@SuppressLint("NonConstantResourceId")
class BetaFeaturesView(
    context: Context?, attrs: AttributeSet?
) : ToolbarView(context, attrs) {

    /**
     * This is null when no presenter is found for the context; every call site uses ?. and then
     * does nothing.
     */
    private val presenter: BetaFeaturesSettingsScreen.Presenter? =
        PresenterService.getPresenter<BetaFeaturesSettingsScreen.Presenter>(context)

    @BindView(R.id.unified_conversations_view_switch) lateinit var unifiedConversationsViewSwitch: SwitchCompat

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewUtil.bindButterKnife(this)
        toolbar.showBackButton()
        toolbar.setTitle(R.string.settings_unified_view_title)
    }

    @OnCheckedChanged(R.id.unified_conversations_view_switch)
    fun onUnifiedConversationViewSwitchSwipe(isChecked: Boolean) {
        presenter?.onUnifiedConversationsViewSwitchClick(isChecked)
    }

    @OnClick(R.id.unified_conversations_view_switch)
    fun onUnifiedConversationViewSwitchPress() {
        presenter?.onUnifiedConversationsViewSwitchClick(unifiedConversationsViewSwitch.isChecked)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.takeView(this)
        // Setting isChecked fires the checked-change handler only when the value differs, which
        // sends that value back to the presenter.
        unifiedConversationsViewSwitch.isChecked = presenter?.unifiedConversationsViewEnabled ?: false
    }
}
