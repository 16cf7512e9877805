/*
 * Renders receptionist minute usage: allotted, used and overage minutes as two-decimal text, an
 * "as of" line, and a bar whose LinearLayout weight comes from percentageUsed. Views are bound in
 * onFinishInflate, so updateWithData must come after inflation. Whether overage is positive picks
 * both the bar fill and the container background, so the two always change together.
 */
package com.prinelin.dialer.ui.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.common.entities.RubyReceptionistUsageData
import com.prinelin.dialer.R
import com.prinelin.dialer.util.ViewUtil

import java.text.DecimalFormat

class RubyUsageIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    @BindView(R.id.rubyProgressBar) lateinit var rubyProgressBar: View
    @BindView(R.id.rubyAsOfText) lateinit var rubyAsOfText: TextView
    @BindView(R.id.rubyAllottedMinTextValue) lateinit var rubyAllottedMinTextValue: TextView
    @BindView(R.id.rubyUsedMinTextValue) lateinit var rubyUsedMinTextValue: TextView
    @BindView(R.id.rubyOverageMinTextValue) lateinit var rubyOverageMinTextValue: TextView
    @BindView(R.id.rubyProgressContainer) lateinit var rubyProgressContainer: LinearLayout


    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewUtil.bindButterKnife(this)

    }

    fun updateWithData(rubyReceptionistUsageData: RubyReceptionistUsageData) {
        rubyAllottedMinTextValue.text = twoDecimalsFormat.format(rubyReceptionistUsageData.allottedInMins)
        val asOf = context.getString(R.string.as_of)
        // The localized prefix string is passed in, and displayableTime returns the text that is
        // shown.
        rubyAsOfText.text = rubyReceptionistUsageData.displayableTime(asOf)
        // For example, 30 used of 100 allotted gives weight 0.3, and 20 overage minutes against
        // 100 allotted gives 0.2.
        val percentUsed = percentageUsed(rubyReceptionistUsageData)
        (rubyProgressBar.layoutParams as LinearLayout.LayoutParams).weight = percentUsed

        rubyUsedMinTextValue.text = twoDecimalsFormat.format(rubyReceptionistUsageData.usedInMins)
        rubyOverageMinTextValue.text = twoDecimalsFormat.format(rubyReceptionistUsageData.overageInMins)

        // Any positive overage switches to the overage backgrounds; zero or negative overage keeps
        // the normal ones.
        if (rubyReceptionistUsageData.overageInMins > 0) {
            rubyProgressBar.background = ContextCompat.getDrawable(context, R.drawable.ruby_indicator_overage_progress_bg)
            rubyProgressContainer.background = ContextCompat.getDrawable(context, R.drawable.ruby_indicator_progress_bg)
        } else {
            rubyProgressBar.background = ContextCompat.getDrawable(context, R.drawable.ruby_indicator_progress_bg)
            rubyProgressContainer.background = ContextCompat.getDrawable(context, R.drawable.ruby_indicator_bg)
        }
    }

    // Once in overage, the bar shows the overage minutes against the allotment instead of the used minutes
    private fun percentageUsed(rubyReceptionistUsageData: RubyReceptionistUsageData): Float {
        val used = if (rubyReceptionistUsageData.overageInMins > 0) rubyReceptionistUsageData.overageInMins else rubyReceptionistUsageData.usedInMins
        val allotted = rubyReceptionistUsageData.allottedInMins
        // A zero or negative allotment is never divided by and shows a full bar. Otherwise the
        // ratio is capped, so a ratio of 1.5 becomes 1.
        if (allotted > 0) {
            return Math.min(1f, used / rubyReceptionistUsageData.allottedInMins)
        } else {
            return 1f
        }
    }

    companion object {

        /**
         * This single instance is shared by all instances of the view. It always prints two
         * decimals with a leading zero, so 5 becomes 5.00 and 0.5 becomes 0.50.
         */
        val twoDecimalsFormat = DecimalFormat("0.00")
    }


}
