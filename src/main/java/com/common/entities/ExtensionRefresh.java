package com.common.entities;

import java.util.Date;
import java.util.UUID;

/**
 * When an extension's data was last refreshed; kept as a list in the "extLastUpdated" setting.
 */
public class ExtensionRefresh {
    /**
     * No defaults; both fields stay null until set.
     */
    public UUID extensionID;
    public Date lastUpdated;
}
