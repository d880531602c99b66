/*
 * Function object over a network status, holding a reference to its enclosing network callback.
 */
package com.quadevio.android.core.data.network.status

private class NetworkCallbackOnLost(
    private val outer: NetworkStatusHandler.NetworkCallback
) : (NetworkStatus) -> Unit {
    override fun invoke(networkStatus: NetworkStatus) {
    }
}
