package app.data.remote2;

import es.mellania.widget.domain.base.NetworkStatus;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of network status updates.
 */
public interface NetworkStatusSource {

  /**
   * Flow of network status updates.
   */
  Flow<NetworkStatus> observeNetworkStatus();
}
