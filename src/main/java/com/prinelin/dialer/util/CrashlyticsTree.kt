package com.prinelin.dialer.util

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/** A crash reporting tree that sends logs and exceptions to Crashlytics */
class CrashlyticsTree constructor(
        private val firebaseCrashlytics: FirebaseCrashlytics
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Info messages become log lines, and errors are recorded only when they carry a
        // throwable. Every other priority is dropped.
        when (priority) {

            Log.INFO -> firebaseCrashlytics.log(message)

            Log.ERROR -> t?.let { t -> firebaseCrashlytics.recordException(t) }
        }
    }
}
