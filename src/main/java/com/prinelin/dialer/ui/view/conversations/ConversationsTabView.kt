/*
 * Hosts the conversations tab: a toolbar with search, a new-chat item and a number selector, a
 * section header with back and archived buttons, and a container that holds one child
 * conversations view at a time. User actions are forwarded to the presenter. The presenter in turn
 * drives the header, toolbar and content through the update methods. The presenter is taken on
 * attach and dropped on detach, so those methods are meant to be called while the view is
 * attached.
 */
package com.prinelin.dialer.ui.view.conversations

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.common.business.AppSettings
import com.common.entities.APIAccessPoint
import com.prinelin.dialer.R
import com.prinelin.dialer.ui.activity.BaseActivity
import com.prinelin.dialer.ui.screen.conversations.ConversationsScreen
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen
import com.prinelin.dialer.ui.util.ScreenHelper
import com.prinelin.dialer.ui.view.AccessPointSelector
import com.prinelin.dialer.ui.view.ToolbarView
import com.prinelin.dialer.util.ViewUtil

import io.techery.presenta.mortar.PresenterService

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import timber.log.Timber

class ConversationsTabView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        private const val SCREEN_APPEAR_DURATION = 250L
    }

    @BindView(R.id.toolbar_container)
    lateinit var toolbarContainer: ToolbarView

    @BindView(R.id.section_back)
    lateinit var sectionBack: ImageView

    @BindView(R.id.section_title)
    lateinit var sectionTitle: TextView

    @BindView(R.id.button_archived)
    lateinit var buttonArchived: TextView

    @BindView(R.id.view_container)
    lateinit var viewContainer: FrameLayout

    @BindView(R.id.custom_horizontal_progress)
    lateinit var horizontalProgress: MaterialProgressBar

    private val presenter: ConversationsTabScreen.Presenter =
        PresenterService.getPresenter(context) as ConversationsTabScreen.Presenter

    /**
     * This holds the child inflated by the latest updateContent call. Each call replaces it.
     */
    private var newChild: ConversationsView? = null

    private fun getNewChat(): MenuItem? {
        return toolbarContainer.toolbar.findItem(R.id.new_chat)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // drop a pending deep link that doesn't point to conversations
        if (BaseActivity.dynamicLink?.toString()?.contains("Conversations") == false)
            BaseActivity.dynamicLink = null
        ViewUtil.bindButterKnife(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.takeView(this)
        buttonArchived.setOnClickListener { presenter.onArchiveClick() }
        sectionBack.setOnClickListener { presenter.onBackButtonClick() }

        toolbarContainer.replaceHorizontalProgress(horizontalProgress)

        toolbarContainer.toolbar.apply {
            setTitle(R.string.title_texts)
            attachSearch()
            showSearch()
            inflateMenu(R.menu.texts_screen)
            // Taps on the new-chat item reach the presenter through this subscription. Errors from
            // the stream are logged instead of thrown.
            itemClick(R.id.new_chat).subscribe ({
                presenter.onChatClick()
            },{ Timber.e(it) })
        }

        toolbarContainer.toolbar.showSearch()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
    }

    fun updateToolbarAccessPoints(currentNumber: String, accessPoints: List<APIAccessPoint>) {
        val toolbar = toolbarContainer.toolbar
        // When a number is picked, it is saved to settings first. The presenter is then told, and
        // it receives the text currently in the search box.
        toolbar.setCustomView(AccessPointSelector(toolbar.context, toolbar.context.getString(R.string.unified_conversations_from), accessPoints, currentNumber, true) {
            AppSettings.saveCurrentSMSNumber(toolbar.context, it)
            presenter.onAccessPointSelection(toolbar.searchView.query.toString())
        })
    }

    fun updateToolbarBanner() {
        toolbarContainer.updateDunningBanner()
        toolbarContainer.updateProductBanner()
    }

    /**
     * If getNewChat returns null, the call does nothing and returns null rather than throwing.
     */
    fun updateToolbarNewChat(visible: Boolean) = getNewChat()?.setVisible(visible)
    fun updateToolbarBackButton(visible: Boolean) {
        sectionBack.setVisible(visible)
    }

    fun updateArchivedButton(visible: Boolean) {
        buttonArchived.setVisible(visible)
    }

    fun updateSectionTitle(title: String) {
        sectionTitle.text = title
    }

    fun updateContent(data: ScreenHelper.ScreenScopeData<ConversationsView, ConversationsScreen>) {
        // Clearing the container first keeps exactly one content child in it.
        viewContainer.removeAllViews()
        newChild = data.inflateView(viewContainer)
        // The toolbar is handed over before the child is added to the container.
        newChild?.setToolbar(toolbarContainer.toolbar)
        viewContainer.addView(newChild)

        // The new child fades in from fully transparent to opaque over 250 ms.
        ObjectAnimator.ofFloat(newChild, ALPHA, 0f, 1f).apply {
            duration = SCREEN_APPEAR_DURATION
        }.start()
    }
}

// shows the view when visible is true, hides it otherwise: GONE rather than INVISIBLE, so a hidden
// view also gives up its layout space
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
