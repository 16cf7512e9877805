/*
 * Acts as one of the providers that getValue merges: it maps six keys of valueOf$valueOf to method
 * references on this instance. Each method returns a new SDKError built from a literal and
 * advances one of two static counters using the other. The counter arithmetic is written with bit
 * operations, but each form reduces to adding a constant modulo 128. The stored Context is not
 * read by any shown method.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.a.valueOf$valueOf;

import java.util.HashMap;
import java.util.Map;

public final class valueOf implements WAFConfiguration {
  /**
   * Both counters are static, so all instances share them; each method reads one counter and
   * writes the other.
   */
  public static int SDKError = 1;
  public static int valueOf_2;
  public Context WAFToken;

  public valueOf(Context context) {
    WAFToken = context;
  }

  public final com.amazonaws.waf.mobilesdk.a.SDKError getValue() {
    com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
    int counter = SDKError;
    int low = counter & 0x33;
    int high = counter | 0x33;
    // (low ^ high) + ((high & low) << 1) equals counter + 0x33, so an SDKError of 1 gives 52.
    int next = (low ^ high) + ((high & low) << 1);
    valueOf_2 = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  public final com.amazonaws.waf.mobilesdk.a.SDKError SDKError() {
    com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
    int counter = SDKError + 40;
    // ~c + 2c equals c - 1, so next is SDKError + 39; for example, 1 gives 41.
    int next = ~counter + (counter << 1);
    valueOf_2 = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  public final com.amazonaws.waf.mobilesdk.a.SDKError valueOf() {
    com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
    int counter = valueOf_2;
    int low = counter & 0x57;
    int high = -(-(counter ^ 0x57 | low));
    // 2(c | 0x57) - (c ^ 0x57) equals c + 0x57, so SDKError becomes (valueOf_2 + 87) % 128.
    SDKError = (((low | high) << 1) - (high ^ low)) % 128;
    return result;
  }

  public final com.amazonaws.waf.mobilesdk.a.SDKError WAFToken() {
    com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
    int counter = valueOf_2;
    // Both terms reduce to 2(c | 0x75) - (c ^ 0x75), which is valueOf_2 + 117.
    int next = ((counter ^ 0x75 | counter & 0x75) << 1) - ~-(~counter & 0x75 | counter & ~0x75) - 1;
    SDKError = next % 128;
    if (next % 2 == 0) {
      int unused = 58 / 0;
    }
    return result;
  }

  public final com.amazonaws.waf.mobilesdk.a.SDKError values() {
    com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
    int counter = SDKError;
    int low = counter ^ 1;
    int high = (counter & 1) << 1;
    // This adds c ^ 1 and 2(c & 1), which equals SDKError + 1.
    valueOf_2 = ((low ^ high) + ((high & low) << 1)) % 128;
    return result;
  }

  public final com.amazonaws.waf.mobilesdk.a.SDKError isTokenNullOrEmpty() {
    com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");
    int counter = valueOf_2;
    int low = counter & 0x49;
    int high = -(-(counter ^ 0x49 | low));
    // Same pattern as valueOf(), giving (valueOf_2 + 73) % 128.
    SDKError = ((low ^ high) + ((high & low) << 1)) % 128;
    return result;
  }

  @Override
  public final Map getMaxErrorTokenRefreshDelayMSec() {

    Map map = new HashMap<>();
    // The references are cast to WAFToken, whose get() getValue calls later, so these methods run
    // only when an entry is built, not here.
    map.put(valueOf$valueOf.getToken, (WAFToken) this::getValue);
    map.put(valueOf$valueOf.domainName, (WAFToken) this::SDKError);
    map.put(valueOf$valueOf.WAFTokenProvider, (WAFToken) this::valueOf);  map.put(valueOf$valueOf.onTokenReady, (WAFToken) this::WAFToken);
    map.put(valueOf$valueOf.WAFConfiguration$WAFConfigurationBuilder, (WAFToken) this::isTokenNullOrEmpty);
    map.put(valueOf$valueOf.ordinal, (WAFToken) this::values);
    int counter = valueOf_2;
    int shifted = (counter | 0x5d) << 1;
    int negated = -(~counter & 0x5d | counter & ~0x5d);
    // shifted + negated reduces to valueOf_2 + 93.
    int next = ((shifted | negated) << 1) - (negated ^ shifted);
    SDKError = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return map;
  }
}
