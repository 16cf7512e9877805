/*
 * Defines createWithMock, which only delegates to Retrofit.create.
 */
@file:JvmName("RetromockKt")

package com.prinelin.dialer.di.modules

import retrofit2.Retrofit

fun <T> Retrofit.createWithMock(service: Class<T>): T {
    return this.create(service)
}
