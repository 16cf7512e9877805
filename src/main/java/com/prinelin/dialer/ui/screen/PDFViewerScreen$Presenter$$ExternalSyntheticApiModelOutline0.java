/*
 * Holds no members, so it carries no state and no behavior.
 */
package com.prinelin.dialer.ui.screen;

public abstract /* synthetic */ class PDFViewerScreen$Presenter$$ExternalSyntheticApiModelOutline0 {
}
