/*
 * Creates an a.SDKError on demand; it serves as the map's supplier type.
 */
package com.amazonaws.waf.mobilesdk.c;

public interface WAFToken {
    com.amazonaws.waf.mobilesdk.a.SDKError get();
}
