/*
 * Source of the subject each handler call reports through.
 */
package com.prinelin.dialer.usecase;

import rx.subjects.Subject;

public interface SubjectFactory {
    Subject getInstance();
}
