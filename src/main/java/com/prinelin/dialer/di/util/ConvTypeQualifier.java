package com.prinelin.dialer.di.util;

import com.prinelin.dialer.service.cq;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that tells Dagger bindings of the same type apart by a cq.a_2 value; with no value
 * given it defaults to All.
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ConvTypeQualifier {
    cq.a_2 value() default cq.a_2.All;
}
