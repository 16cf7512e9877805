/*
 * Phases of a row swipe gesture, tracked by the conversations adapter.
 */
package com.prinelin.dialer.ui.adapter.conversations

enum class SwipeState {
    IDLE,
    SWIPING,
    SETTLING
}
