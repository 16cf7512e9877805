/*
 * Container that turns a tap anywhere over it into a call on a click listener supplied by the
 * parent, without taking touches from its children. During each gesture, DOWN clears a moved flag,
 * MOVE sets it, and UP fires the listener only if no MOVE came in between.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class CardFragmentContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var parentClickListener: View.OnClickListener? = null
    private var isSwiped = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
       // Until a listener is set, the moved flag is not updated at all.
       if (parentClickListener != null) {
           if (ev.action == MotionEvent.ACTION_DOWN) {
               isSwiped = false
           }
           if (ev.action == MotionEvent.ACTION_MOVE) {
               isSwiped = true
           }
           if (ev.action == MotionEvent.ACTION_UP && !isSwiped) {
               parentClickListener?.onClick(this);
           }
       }
        // Returning false lets the children keep handling the gesture, so DOWN then UP counts as a
        // click, while DOWN, MOVE, UP does not.
        return false
    }

    fun setParentClickListener(parentClickListener: View.OnClickListener) {
        this.parentClickListener = parentClickListener
    }
}
