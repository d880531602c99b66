/*
 * Builds the online state stream by taking the source's network status flow and wrapping it in
 * OnlineStatusFlow, so statuses are read only when the returned flow is collected.
 */
package home;

import es.mellania.widget.domain.base.NetworkStatus;

import app.data.remote2.NetworkStatusSource;

import app.usecase.StateUseCase;

import kotlinx.coroutines.flow.Flow;

public final class OnlineStatusUseCase extends StateUseCase {
    public final NetworkStatusSource networkStatusRepository;

    public OnlineStatusUseCase(NetworkStatusSource networkStatusSource) {
        this.networkStatusRepository = networkStatusSource;
    }

    @Override
    public Flow execute(Object obj) {
        Flow<NetworkStatus> observeNetworkStatus = this.networkStatusRepository.observeNetworkStatus();
        return new OnlineStatusFlow(observeNetworkStatus);
    }
}
