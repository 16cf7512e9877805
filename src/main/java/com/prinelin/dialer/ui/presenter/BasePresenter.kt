/*
 * Declares a presenter contract of two lifecycle hooks, start and stop.
 */
package com.prinelin.dialer.ui.presenter

interface BasePresenter {
    fun onStart()
    fun onStop()
}
