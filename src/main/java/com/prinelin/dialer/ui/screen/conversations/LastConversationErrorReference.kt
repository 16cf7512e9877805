/*
 * A Throwable callback bound to a Timber.Forest receiver. Each invocation logs the error at error
 * level through Timber's e.
 */
package com.prinelin.dialer.ui.screen.conversations

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

class LastConversationErrorReference(p0: Any?) : Function1<Throwable, Unit>, FunctionReferenceImpl(1, p0, Timber.Forest::class.java, "e", "e(Ljava/lang/Throwable;)V", 0) {
    override operator fun invoke(p0: Throwable) {
        (receiver as Timber.Forest).e(p0)
    }
}
