package com.prinelin.dialer.di.util;

import com.prinelin.dialer.repository.texting.ConversationType;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that tells Dagger bindings of the same type apart by a ConversationType value; with no value
 * given it defaults to All.
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ConvTypeQualifier {
    ConversationType value() default ConversationType.All;
}
