/*
 * Holds a count for one vpsNumber, with equality on both fields.
 */
package com.prinelin.dialer.service.database.model

class ConversationCount(val vpsNumber: String, val count: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationCount) return false

        if (vpsNumber != other.vpsNumber) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vpsNumber.hashCode()
        // Example: ("a", 2) and ("a", 3) are unequal and almost surely hash differently. Two equal
        // instances always share a hash.
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationCount(vpsNumber=$vpsNumber, count=$count)"
    }
}
