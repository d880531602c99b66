/*
 * Turns Android connectivity callbacks into a cold Flow of NetworkStatus values for Wi-Fi and
 * cellular networks. Collecting statusFlow registers a NetworkCallback that passes each network
 * event to NetworksAvailableManager. The manager tracks the networks it has seen and returns a
 * resolved status through a lambda, which the flow offers downstream. A loss is emitted only after
 * a five-second wait, and only if no tracked network remains.
 */
package es.mellania.widget.data.base.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import app.helpers.ContextHelpers
import error.reporting.ErrorReporter
import es.mellania.widget.data.base.network.interceptor.NoConnectionException
import es.mellania.widget.domain.base.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class NetworkStatusHandler(
        context: Context,
        crashLogger: ErrorReporter
) {

    private val connectivityManager: ConnectivityManager =
            ContextHelpers.getConnectivityManager(context)
    private val networksAvailableManager = NetworksAvailableManager(context)

    /**
     * Transport types are alternatives, so either Wi-Fi or cellular matches, while both
     * capabilities are required.
     */
    private val request: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .build()

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Each collection builds and registers its own callback and stores it in networkCallback, so
     * the field holds the one from the latest collection.
     */
    val statusFlow: Flow<NetworkStatus> = callbackFlow {

        networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                networksAvailableManager.onAvailable(network) { current ->
                    Log.d(TAG, "onAvailable current $current")
                    offer(current)
                }
            }

            override fun onLost(network: Network) {
                networksAvailableManager.onLost(network) { current ->
                    Log.d(TAG, "onLost current $current")
                    // Runs inside the delayed check, so the error is reported only when every
                    // tracked network is gone, not on each single loss.
                    crashLogger.report(NoConnectionException("all active networks lost!"), null)
                    offer(current)
                }
            }
        }

        connectivityManager.registerNetworkCallback(request, networkCallback)

        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            cancel()
        }
    }

    class NetworksAvailableManager(context: Context) {
        private val connectivityManager: ConnectivityManager = ContextHelpers.getConnectivityManager(context)

        /**
         * Networks are keyed by their toString form, and remove drops one matching entry.
         */
        private var activeNetworks = mutableListOf<String>()

        fun onAvailable(network: Network, callback: (NetworkStatus) -> Unit) {
            if (activeNetworks.isEmpty()) {
                Log.d(TAG, "restoring connection!")
            }
            activeNetworks.add(network.toString())
            val networkCapabilities =
                    this@NetworksAvailableManager.connectivityManager.getNetworkCapabilities(network)

            // Wi-Fi is checked first, so a network with both transports reports WIFI; null
            // capabilities or another transport give NONE.
            val networkStatus = if (networkCapabilities != null) {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        NetworkStatus.WIFI
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        NetworkStatus.CELLULAR
                    else -> NetworkStatus.NONE
                }
            } else NetworkStatus.NONE
            callback.invoke(networkStatus)
        }

        fun onLost(network: Network, callback: (NetworkStatus) -> Unit) {
            activeNetworks.remove(network.toString())
            // Example: Wi-Fi is lost at 0s and cellular becomes available at 2s; at 5s the list
            // holds cellular, so nothing is emitted.
            CoroutineScope(Dispatchers.Default).launch {
                // Reports NONE only if no network has become available within the delay
                delay(5000)
                if (activeNetworks.isEmpty()) {
                    Log.d(TAG, "no connections active!")
                    callback.invoke(NetworkStatus.NONE)
                }
            }
        }
    }

    companion object {
        private const val TAG = "NetworkStatusHandler"
    }
}
