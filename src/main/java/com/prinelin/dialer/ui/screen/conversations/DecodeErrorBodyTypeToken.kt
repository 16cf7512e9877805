/*
 * A Gson type token used to decode a JSON object into a map of String keys.
 */
package com.prinelin.dialer.ui.screen.conversations

import com.google.gson.reflect.TypeToken

object DecodeErrorBodyTypeToken : TypeToken<Map<String, Any>>()
