/*
 * Plain holder of two flags and an extension id, with public fields and no logic.
 */
package com.common.entities;

import java.util.UUID;

public class APIPushItem {
    public boolean messages;
    public boolean missed;
    public UUID extensionID;
}
