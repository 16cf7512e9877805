package com.prinelin.dialer.ui;

/** An activity that opens the Firebase dynamic link it was started with. */
public interface DynamicLinkHandler {
    /**
     * This takes no link; the implementing activity reads the one it was started with.
     */
    void handleDynamicLink();
}
