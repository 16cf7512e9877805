/*
 * Supplies do-nothing defaults for Janet's ActionServiceWrapper intercept hooks, so subclasses
 * override only the hooks they need.
 */
package com.prinelin.dialer.service.util;

import io.techery.janet.ActionHolder;
import io.techery.janet.ActionService;
import io.techery.janet.ActionServiceWrapper;
import io.techery.janet.JanetException;

public abstract class SimpleActionServiceWrapper extends ActionServiceWrapper {

    // Simple class for ActionServiceWrapper, to reduce code amount when used.
    public SimpleActionServiceWrapper(ActionService service) {
        super(service);
    }

    @Override
    public boolean onInterceptFail(ActionHolder holder, JanetException e) {
        // Returning false leaves every failure unintercepted by default.
        return false;
    }

    /**
     * The success, progress and cancel hooks do nothing unless a subclass overrides them.
     */
    @Override
    public void onInterceptSuccess(ActionHolder holder) {
    }

    @Override
    public void onInterceptProgress(ActionHolder holder, int progress) {
    }

    @Override
    public void onInterceptCancel(ActionHolder holder) {
    }

}
