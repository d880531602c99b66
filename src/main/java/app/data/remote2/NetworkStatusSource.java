package app.data.remote2;

import es.mellania.widget.domain.base.NetworkStatus;

/**
 * Source of network status updates.
 */
public interface NetworkStatusSource {

  /**
   * Flow of network status updates.
   */
  d0.a.k2.b<NetworkStatus> observeNetworkStatus();
}
