/*
 * Tracks whether the device has a network and publishes it as an observable boolean. The subject
 * starts from a one-time check of the active network's internet capability. A callback registered
 * at construction for cellular and Wi-Fi then keeps a list of available networks. It emits true on
 * each availability and false only when the last network is lost.
 */
package com.prinelin.dialer.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest

import com.prinelin.dialer.service.featureflag.FeatureFlag

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject

import timber.log.Timber

class ConnectivityUtil @Inject constructor(context: Application,
                                           private val featureFlag: FeatureFlag) {

    /**
     * This must stay declared before the subject, because the subject's initializer calls
     * isConnected, which reads this field, and properties initialize in declaration order.
     */
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * A BehaviorSubject replays its latest value, so new subscribers get the current state at
     * once.
     */
    private val _isConnected = BehaviorSubject.create(isConnected())

    init {
            Timber.i("network connectivity Init %s", _isConnected.value)
            // The init block runs after the subject is created, so callback events always have a
            // subject to emit into.
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(TRANSPORT_CELLULAR)
                    .addTransportType(TRANSPORT_WIFI)
                    .build(),
                NetworkCallback())
    }

    private inner class NetworkCallback: ConnectivityManager.NetworkCallback() {

        val activeNetworks = mutableListOf<Network>()
        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            // The guard keeps a repeated availability report for the same network from adding a
            // duplicate entry.
            if (!activeNetworks.contains(network)) {
                activeNetworks.add(network)
            }
            val isConnected = activeNetworks.isNotEmpty()
            Timber.i("network connectivity, now network is online: %s _isConnected: %s", isConnected, _isConnected.value)
            // True is emitted on every availability report, even when the state is already true,
            // so subscribers can see repeated values.
            _isConnected.onNext(isConnected)

        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Every entry equal to the lost network is removed.
            activeNetworks.removeAll { activeNetwork -> activeNetwork == network }

            val isConnected = activeNetworks.isNotEmpty()
            if (isConnected) {
                // another network is still active, so the connectivity state is left unchanged
                    Timber.i("network connectivity, one of the network is lost, other network is available: %s _isConnected: %s", isConnected, _isConnected.value)
            } else {
                Timber.i("network connectivity, none of the network is available network connectivity is lost _isConnected: %s", _isConnected.value)
                _isConnected.onNext(isConnected)
            }

        }
    }

    fun isConnected(): Boolean {
        val networkCapabilities = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities)
        // A missing active network or missing capabilities counts as disconnected; only the
        // internet capability is checked.
        val isConnected = actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        Timber.i("networkCapabilities: %s", actNw?.toString() ?: "null" )
        Timber.i("isConnected: %s", isConnected )
        return isConnected
    }

    fun isConnectedObservable(): Observable<Boolean> {
            // asObservable hides the subject, so callers can subscribe but cannot push values.
            return _isConnected.asObservable()}
}
