/*
 * Tracks whether any network is up and which transport is in use, and publishes both through
 * RxJava BehaviorProcessors so that new subscribers get the latest value at once. A callback
 * registered at construction keeps a list of available networks and emits true while the list is
 * non-empty. Capability changes emit the transport type of the network that changed. Connection
 * state starts false until the first onAvailable, while the type starts from the active network at
 * construction.
 */
package com.sysator.common.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.sysator.h.log.AppLogger
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * It's monitoring network connectivity state of the device.
 */
class NetworkConnectivityMonitor(
    appContext: Context
) : NetworkMonitor, AvailabilityService {
    private val logger = AppLogger.tag(this).build()

    private val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val connectionProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault<Boolean>(false)
    private val connectionTypeProcessor =
        BehaviorProcessor.createDefault<NetworkMonitor.NetworkType>(connectionTypeOf(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)))

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            object : ConnectivityManager.NetworkCallback() {
                // Entries are matched by networkHandle, so a repeated onAvailable adds no
                // duplicate. If Wi-Fi and cellular are both up and Wi-Fi is lost, one entry
                // remains and connected stays true.
                private val activeNetworks = mutableListOf<Network>()

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // The changed network need not be the active one, so getType reflects the last
                    // network reported.
                    connectionTypeProcessor.onNext(connectionTypeOf(networkCapabilities))
                }

                override fun onAvailable(network: Network) {
                    if (activeNetworks.none { it.networkHandle == network.networkHandle }) {
                        activeNetworks += network
                    }
                    val isConnected = activeNetworks.isNotEmpty()
                    logger.debug("onAvailable -> connected: $isConnected, type: ${connectionTypeOf(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))}")
                    connectionProcessor.onNext(isConnected)
                }

                override fun onLost(network: Network) {
                    activeNetworks.removeAll { it.networkHandle == network.networkHandle }
                    val isConnected = activeNetworks.isNotEmpty()
                    logger.debug("onLost -> connected: $isConnected, type: ${connectionTypeOf(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))}")
                    connectionProcessor.onNext(isConnected)
                }
            })
    }

    /**
     * Both processors are seeded with defaults and never completed, so the !! in these getters
     * does not throw.
     */
    override fun isConnected(): Boolean =
        connectionProcessor.value!!

    override fun getType(): NetworkMonitor.NetworkType =
        connectionTypeProcessor.value!!

    override fun connectivityChanges(): Flowable<Boolean> =
        connectionProcessor

    override fun availability(): Flowable<Boolean> =
        connectionProcessor

    override fun typeChanges(): Flowable<NetworkMonitor.NetworkType> =
        connectionTypeProcessor

    /**
     * Wi-Fi wins when a network has several transports, and Bluetooth or cellular give MOBILE.
     * Ethernet, VPN-only networks and null capabilities give NONE.
     */
    private fun connectionTypeOf(capabilities: NetworkCapabilities?): NetworkMonitor.NetworkType =
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkMonitor.NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkMonitor.NetworkType.MOBILE
                else -> NetworkMonitor.NetworkType.NONE
            }
        } else {
            NetworkMonitor.NetworkType.NONE
        }
}
