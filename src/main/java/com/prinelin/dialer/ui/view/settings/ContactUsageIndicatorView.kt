/*
 * Shows how many contacts are stored against a fixed cap, as a text line and a bar whose
 * LinearLayout weight is the used fraction. Views are bound in onFinishInflate, so updateWithData
 * must run after inflation. The fraction picks one of three stylings, at 60% and 90% of the cap.
 */
package com.prinelin.dialer.ui.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.prinelin.dialer.R
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.util.ViewUtil

class ContactUsageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    @BindView(R.id.contactsProgressBar) lateinit var contactsProgressBar: View
    @BindView(R.id.settingsContactsUsed) lateinit var settingsContactsUsed: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewUtil.bindButterKnife(this)
    }

    fun updateWithData(contacts: List<Contact>) {
        settingsContactsUsed.text = context.getString(R.string.contacts_settings_grasshopper_contacts_usage, contacts.size, MAX_CONTACTS_COUNT)

        // The fraction is not clamped: 1500 contacts give 0.75, and 2500 give 1.25, which still
        // takes the first branch.
        val percentUsed = contacts.size.toFloat() / MAX_CONTACTS_COUNT.toFloat()
        (contactsProgressBar.layoutParams as LayoutParams).weight = percentUsed
        // For example, 1900 contacts (0.95) get the overage bar and red text, 1500 (0.75) get the
        // warning bar with normal text, and 500 (0.25) get the plain bar.
        if (percentUsed >= 0.9) {
            contactsProgressBar.background = ContextCompat.getDrawable(context, R.drawable.contacts_indicator_overage_progress_bg)
            settingsContactsUsed.setTextColor(ContextCompat.getColor(context, R.color.contacts_indicator_red))
        } else if (percentUsed >= 0.6) {
            contactsProgressBar.background = ContextCompat.getDrawable(context, R.drawable.contacts_indicator_warning_progress_bg)
            settingsContactsUsed.setTextColor(ContextCompat.getColor(context, R.color.subtitle_text))
        } else {
            contactsProgressBar.background = ContextCompat.getDrawable(context, R.drawable.contacts_indicator_progress_bg)
            settingsContactsUsed.setTextColor(ContextCompat.getColor(context, R.color.subtitle_text))
        }
    }

    companion object {
        /**
         * The cap is used both as the second number in the usage text and as the denominator of
         * the bar fraction.
         */
        private const val MAX_CONTACTS_COUNT = 2000
    }
}
