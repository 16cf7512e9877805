/*
 * Supplies a new AsyncSubject, which delivers only the last value, once completed.
 */
package com.prinelin.dialer.usecase;

import rx.subjects.AsyncSubject;
import rx.subjects.Subject;

public class ReleaseSubjectFactory implements SubjectFactory {

    @Override
    public Subject getInstance() {
        return AsyncSubject.create();
    }
}
