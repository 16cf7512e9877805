/*
 * Shows four conversation-type checkboxes and turns the checked ones into a list of type strings
 * for the presenter. The views are bound in onFinishInflate, which has to happen before
 * onAttachedToWindow reads them. On attach, the boxes are seeded from the presenter's current
 * filters. The reset button is enabled only while at least one box is checked, and that state is
 * recomputed on each box click and on reset. When the presenter reports SMS as disabled, the SMS
 * box is locked and greyed, and a warning is shown whose wording depends on whether the user is an
 * admin.
 */
package com.prinelin.dialer.ui.view.conversations

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import com.prinelin.dialer.R
import com.prinelin.dialer.ui.screen.conversations.ConversationFilterScreen
import com.prinelin.dialer.ui.util.SectionHelper
import com.prinelin.dialer.ui.view.ToolbarView
import com.prinelin.dialer.util.ViewUtil

import io.techery.presenta.mortar.PresenterService

class ConversationFilterView(context: Context?, attrs: AttributeSet?)
    : ToolbarView(context, attrs) {

    companion object {
        /**
         * Alpha values for the reset button. It is fully opaque while enabled and half transparent
         * while disabled.
         */
        private const val ALPHA_ENABLED = 1.0F
        private const val ALPHA_DISABLED = 0.5F
    }

    /**
     * The cast throws a ClassCastException if the presenter registered for this context is of
     * another type.
     */
    var presenter: ConversationFilterScreen.Presenter =
        PresenterService.getPresenter(context) as ConversationFilterScreen.Presenter

    private val sectionHelper = SectionHelper(getContext())

    @BindView(R.id.sms_checkbox)
    lateinit var smsCheckbox: CheckBox

    @BindView(R.id.voicemail_checkbox)
    lateinit var voicemailCheckbox: CheckBox

    @BindView(R.id.calls_checkbox)
    lateinit var callsCheckbox: CheckBox

    @BindView(R.id.fax_checkbox)
    lateinit var faxCheckbox: CheckBox

    @BindView(R.id.btn_reset_filters)
    lateinit var resetFilters: Button

    @BindView(R.id.sms_warning)
    lateinit  var smsWarning: ConstraintLayout
    @BindView(R.id.warning_text)
    lateinit  var warningText: TextView
    @BindView(R.id.message)
    lateinit var message: LinearLayout
    @BindView(R.id.message_text_box)
    lateinit var messageTextBox: TextView
    @BindView(R.id.message_icon)
    lateinit var messageIcon: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every lateinit view below is bound here. Touching one of them before this call throws
        // UninitializedPropertyAccessException.
        ViewUtil.bindButterKnife(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.takeView(this)
        toolbar.setTitle("Filter")
        toolbar.showBackButton()
        initFiltersAndListeners()
        // Setting isChecked in code does not fire the click listeners, so the reset state is
        // computed once here by hand.
        updateResetButton()
        showWarning()
    }

    private fun initFiltersAndListeners(){
        val currentFilters = presenter.getCurrentFilters()

        // add custom listeners to set right reset button state for the current filter
        smsCheckbox.setOnClickListener{ updateResetButton() }
        voicemailCheckbox.setOnClickListener{ updateResetButton() }
        callsCheckbox.setOnClickListener{ updateResetButton() }
        faxCheckbox.setOnClickListener{ updateResetButton() }

        // Only "SMS" is checked for the SMS box, even though applying the SMS box writes both
        // "SMS" and "MMS". A saved list of just ["MMS"] therefore leaves the box unchecked.
        smsCheckbox.isChecked = currentFilters.contains("SMS")
        voicemailCheckbox.isChecked = currentFilters.contains("Voicemail")
        callsCheckbox.isChecked = currentFilters.contains("Call")
        faxCheckbox.isChecked = currentFilters.contains("Fax")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
    }

    @OnClick(R.id.btn_apply_filters)
    fun applyFilters(){
        val selectedFilters = mutableListOf<String>()
        // One SMS box stands for two types. Checking SMS and Calls gives ["SMS", "MMS", "Call"].
        // With nothing checked, an empty list is sent.
        if (smsCheckbox.isChecked){
            selectedFilters.add("SMS")
            selectedFilters.add("MMS")
        }
        if (voicemailCheckbox.isChecked){
            selectedFilters.add("Voicemail")
        }
        if (callsCheckbox.isChecked){
            selectedFilters.add("Call")
        }
        if (faxCheckbox.isChecked){
            selectedFilters.add("Fax")
        }

        presenter.applyFilters(selectedFilters)
    }

    @OnClick(R.id.btn_reset_filters)
    fun resetFilters(){
        // All four type boxes are cleared here, and the reset button state is recomputed.
        smsCheckbox.isChecked = false
        voicemailCheckbox.isChecked = false
        callsCheckbox.isChecked = false
        faxCheckbox.isChecked = false
        updateResetButton()
        presenter.resetFilters()
    }

    private fun updateResetButton(){
        // The reset button is enabled if any box is checked. With only Fax checked it is enabled
        // at alpha 1.0, and with none checked it is disabled at alpha 0.5.
        val isAnyCheckboxChecked = listOf(
                smsCheckbox.isChecked,
                voicemailCheckbox.isChecked,
                callsCheckbox.isChecked,
                faxCheckbox.isChecked)
                .any{ it == true }
        resetFilters.isEnabled = isAnyCheckboxChecked
        resetFilters.alpha = if (isAnyCheckboxChecked) ALPHA_ENABLED else ALPHA_DISABLED
    }

    private fun showWarning() {
        // Nothing changes when SMS is enabled. The block only disables and greys out views.
        if (!presenter.isSmsEnabled()){
            smsWarning.visibility = VISIBLE
            val res = if (presenter.isAdmin()) R.string.conversation_details_filter_sms_disabled_warning_admin
                else R.string.conversation_details_filter_sms_disabled_warning_members
            warningText.text = getString(res)

            val smsBlueColor = message.context.getColor(R.color.disabled)
            // A disabled box keeps whatever checked state initFiltersAndListeners gave it, and
            // applyFilters still reads that state.
            smsCheckbox.isEnabled = false
            messageTextBox.setTextColor(smsBlueColor)
            messageIcon.imageTintList = ColorStateList.valueOf(smsBlueColor)
        }
    }
}
