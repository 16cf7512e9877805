/*
 * Identifies each settings row, and MobileSettingsRowItem maps seven of them to summary text.
 */
package com.common.dialer;

public enum MobileSettingsRowType
{
    CallIntercept,
    MyCellNumber,
    AccessPoint,
    Extension,
    AccessNumber,
    BackgroundSync,
    CNAM,
    MissedPush,
    MessagesPush,
    SmsPush,
    ExtensionsToSync,
    SmsToSync,
}
