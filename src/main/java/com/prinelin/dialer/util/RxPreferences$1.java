/*
 * Captures HashMap<String, String> as a Gson type token despite generic erasure.
 */
package com.prinelin.dialer.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class RxPreferences$1 extends TypeToken<HashMap<String, String>> {
}
