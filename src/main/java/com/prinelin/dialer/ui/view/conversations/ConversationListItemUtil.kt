package com.prinelin.dialer.ui.view.conversations

import com.prinelin.dialer.R

/**
 * Picks a stable avatar color for a conversation or contact id.
 */
object ConversationListItemUtil {
    // Avatar colors, picked by the hash of an id
    private val avatarColorList = listOf<Int>(
            R.color.avatar_color_01,
            R.color.avatar_color_02,
            R.color.avatar_color_03,
            R.color.avatar_color_04,
            R.color.avatar_color_05,
            R.color.avatar_color_06,
            R.color.avatar_color_07,
            R.color.avatar_color_08,
            R.color.avatar_color_09,
            R.color.avatar_color_10,
            R.color.avatar_color_11,
            R.color.avatar_color_12,
            R.color.avatar_color_13,
            R.color.avatar_color_14,
            R.color.avatar_color_15,
            R.color.avatar_color_16,
            R.color.avatar_color_17,
            R.color.avatar_color_18
    )

    fun getAvatarColor(id: String) :Int{
        // String hash codes are stable for equal strings, so the same id always maps to the same
        // color. Example: a hash of -40 gives 40 % 18 = 4, the fifth color. The remainder is taken
        // before abs, so a hash of Int.MIN_VALUE also gives an index in range.
        val hashId = Math.abs(id.hashCode() % avatarColorList.size)
        return avatarColorList[hashId]
    }
}
