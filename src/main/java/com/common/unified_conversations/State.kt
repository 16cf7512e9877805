/*
 * Defines five fixed states, from Pending through Delete, as enum constants.
 */
package com.common.unified_conversations

enum class State {
    Pending,
    Delivered,
    Draft,
    Failed,
    Delete
}
