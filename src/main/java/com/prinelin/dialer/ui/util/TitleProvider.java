/*
 * Contract for objects that can return a title string on request.
 */
package com.prinelin.dialer.ui.util;

public interface TitleProvider {
    String getTitle();
}
