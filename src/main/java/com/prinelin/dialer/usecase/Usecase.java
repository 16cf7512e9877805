/*
 * Blocking work from params to a result; the handler runs it on its executor.
 */
package com.prinelin.dialer.usecase;

public interface Usecase<P, R> {
    R onBackground(P params);
}
