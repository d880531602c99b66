/*
 * Exposes the network status flow held by an injected NetworkStatusHandler, so callers observe
 * status changes without touching the handler.
 */
package app.data.remote;

import app.data.remote2.NetworkStatusSource;
import es.mellania.widget.data.base.network.utils.NetworkStatusHandler;
import es.mellania.widget.domain.base.NetworkStatus;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of [NetworkStatusSource]
 *
 * Contains a [NetworkStatusHandler] object whose Flow carries the user's network status
 */
public final class NetworkStatusRepository implements NetworkStatusSource {
    public final NetworkStatusHandler networkStatusHandler;

    public NetworkStatusRepository(NetworkStatusHandler networkStatusHandler) {
        this.networkStatusHandler = networkStatusHandler;
    }

    @Override
    public Flow<NetworkStatus> observeNetworkStatus() {
        // The cast is unchecked because of type erasure, so a wrong element type would only fail
        // when values are collected.
        return (Flow<NetworkStatus>) this.networkStatusHandler.getStatusFlow();
    }
}
