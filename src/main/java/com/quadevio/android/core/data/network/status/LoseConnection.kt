/*
 * Waits five seconds, then reports the network as unavailable through the given callback.
 */
package com.quadevio.android.core.data.network.status

import kotlinx.coroutines.delay

private suspend fun NetworkStatusHandler.NetworksAvailableManager.loseConnection(onLost: (NetworkStatus) -> Unit) {
    delay(5000)
    onLost(NetworkStatus.Unavailable)
}
