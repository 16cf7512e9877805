/*
 * Stand-in for Presenta additions (com.github.techery.presenta, not served):
 * io.techery.presenta.addition.flow.util.BackSupport. Written from this app's callers.
 */
package io.techery.presenta.addition.flow.util;

public final class BackSupport {
    private BackSupport() {
    }

    /** A presenter that may consume a back press. */
    public interface HandlesBack {
        /** True when the press was handled here. */
        boolean onBackPressed();
    }
}
