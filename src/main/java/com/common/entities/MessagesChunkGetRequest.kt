/*
 * Both properties are private, so callers cannot read them back after construction.
 */
package com.common.entities

data class MessagesChunkGetRequest(private val multipleExtensions: List<String>, private val numResults: Int)
