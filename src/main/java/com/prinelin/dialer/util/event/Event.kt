package com.prinelin.dialer.util.event

/**
 * A value carried by LiveData that is to be acted on once: getAndHandle runs the handler the
 * first time only, so an observer that re-subscribes does not repeat the action.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getAndHandle(handler: (T) -> Unit) {
        // Set before the handler runs, so a throwing or re-entrant handler still counts as
        // handled.
        if (!hasBeenHandled) {
            hasBeenHandled = true
            handler(content)
        }
    }

    fun peekContent(): T = content
}
