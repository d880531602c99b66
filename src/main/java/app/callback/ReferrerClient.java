/*
 * Install-referrer connection contract: start a connection that reports to a StateListener,
 * compare results with the success and disconnected codes, read details that may throw
 * RemoteException or IOException, and end the connection.
 */
package app.callback;

import android.os.RemoteException;

import io.emma.android.model.internal.ReferrerDetailsWrapper;

import java.io.IOException;

public interface ReferrerClient {
    void endConnection();

    int getDisconnectedCode();

    ReferrerDetailsWrapper getInstallReferrer() throws RemoteException, IOException;

    int getSuccessCode();

    void startConnection(StateListener stateListener);
}
