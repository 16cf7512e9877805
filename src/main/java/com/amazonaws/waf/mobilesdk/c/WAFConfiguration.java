/*
 * Supplies one Map; the package's implementation maps error kinds to error suppliers.
 */
package com.amazonaws.waf.mobilesdk.c;

import java.util.Map;

public interface WAFConfiguration {
    Map getMaxErrorTokenRefreshDelayMSec();
}
