package com.prinelin.dialer.util.selection;

/**
 * Central place to create {@link SelectionManager} instances.
 */
public class SelectionManagerFactory {

    /**
     * Returns a new SelectionManager.
     */
    public static SelectionManagerImpl getInstance() {
        // Each call returns a new instance, so only holders of the same instance share a
        // selection.
        return new SelectionManagerImpl();
    }
}
