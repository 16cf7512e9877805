/*
 * Work that reports results by driving the given Rx subject itself.
 */
package com.prinelin.dialer.usecase;

import rx.subjects.Subject;

public interface CustomUsecase {
    void execute(Subject subject, Object params);
}
