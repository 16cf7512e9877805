package com.prinelin.dialer.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.isVisible
import com.common.util.MessagesUtil
import com.prinelin.dialer.R
import com.prinelin.dialer.databinding.ApSpinnerItemBinding
import com.prinelin.dialer.service.database.model.ConversationCount

class AccessPointAdapter(
    private val spinner: Spinner,
    private val withCounter: Boolean,
    private val title: String
) : ArrayAdapter<String>(spinner.context, R.layout.simple_spinner_item) {

    private val accessPoints: MutableMap<String, Int> = mutableMapOf()
    private var unreadCounts: List<Int> = emptyList()
    private var formattedNumbers: List<String> = emptyList()

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val binding = convertView?.let { ApSpinnerItemBinding.bind(convertView) }
            ?: ApSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        bind(binding, position)
        return binding.root
    }

    fun setCounters(counters: List<ConversationCount>) {
        // Counters merge into the existing map. A number not passed to setAccessPoints is added as
        // a new entry and changes the count and order.
        counters.forEach { accessPoints[it.vpsNumber] = it.count }
        // Counts are read by map position, which is insertion order for mutableMapOf. Index i
        // therefore lines up with formattedNumbers[i] only while no new keys are added here.
        unreadCounts = accessPoints.map { it.value }.toList()
        notifyDataSetChanged()
    }

    fun setAccessPoints(accessPoints: List<String?>?) {
        // A reset clears old counts too: every number starts at 0 until setCounters runs again.
        // Duplicate numbers collapse to one row.
        this.accessPoints.clear()
        accessPoints?.asSequence()
            ?.filterNotNull()
            ?.forEach { this.accessPoints[it] = 0 }
        formattedNumbers = this.accessPoints.map { MessagesUtil.getFormattedPhoneNumber(it.key) }
        notifyDataSetChanged()
    }

    override fun getCount() = accessPoints.size

    /**
     * The closed spinner shows the title plus the number. Past the end of the list it falls back
     * to the title alone.
     */
    override fun getItem(position: Int) =
        formattedNumbers.getOrNull(position)?.let { "$title $it" } ?: title

    private fun bind(binding: ApSpinnerItemBinding, position: Int): ApSpinnerItemBinding {
        val isChecked = spinner.selectedItemPosition == position
        val unread = unreadCounts.getOrNull(position) ?: 0
        binding.accessPoint.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isChecked) R.drawable.ic_check_mark else 0, 0
        )
        // Unlike the count lookup this index is unchecked, so it relies on getCount matching
        // formattedNumbers.size.
        binding.accessPoint.text = formattedNumbers[position]
        binding.accessPointUnreadCount.isVisible = withCounter && unread > 0
        binding.accessPointUnreadCount.text = unread.toString()
        return binding
    }
}
