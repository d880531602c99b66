/*
 * Adapts the Play install referrer client to the SDK's ReferrerClient interface. startConnection
 * forwards the setup result to the listener, which must be a ReferrerFetcher, and reports -1
 * through it on disconnection. getInstallReferrer then reads the details and converts them into
 * the store-neutral ReferrerDetailsWrapper, and endConnection releases the library client.
 */
package io.emma.android.model.internal;

import app.emma.features.ReferrerFetcher;
import sdk.core.internal.logging.Logger;
import app.callback.ReferrerClient;
import app.callback.StateListener;

import android.content.Context;
import android.os.RemoteException;


import com.android.installreferrer.api.InstallReferrerClient;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * The Play Store install referrer service, through its client library. The listener hears 0 once
 * connected, and the library's other codes when the service is missing or refused.
 */
public class GoogleInstallReferrerClientWrapper implements ReferrerClient {
    private InstallReferrerClient referrerClient;
    public GoogleInstallReferrerClientWrapper(Context context){
        // A null Context is rejected here rather than being handed to the library builder.
        if (context == null){
            throw new IllegalArgumentException("Please provide a valid Context.");
        }else{
            this.referrerClient = InstallReferrerClient.newBuilder(context).build();
        }
    }

    @Override
    public int getSuccessCode() {
        return 0;
    }

    @Override
    public int getDisconnectedCode() {
        return -1;
    }

    @Override
    public void endConnection() {
        referrerClient.endConnection();
    }

    @Override
    public ReferrerDetailsWrapper getInstallReferrer() throws RemoteException {
        // Call this once the listener has received the success code. The library throws
        // RemoteException when the service call fails.
        ReferrerDetails details = referrerClient.getInstallReferrer();
        return ReferrerDetailsWrapper.createFromGoogle(details);
    }

    @Override
    public void startConnection(final StateListener listenerWrapper) {
        // Both callbacks cast the listener to ReferrerFetcher, so any other StateListener fails
        // with ClassCastException on the first callback.
        InstallReferrerStateListener listener = new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                ((ReferrerFetcher) listenerWrapper).onSetupFinished(responseCode);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                ReferrerFetcher fetcher = (ReferrerFetcher) listenerWrapper;
                Logger.log("Install referrer service disconnected");
                // The code is read from the fetcher's own client rather than from this wrapper.
                fetcher.reportError(fetcher.referrerClient.getDisconnectedCode());
            }
        };

        referrerClient.startConnection(listener);
    }
}
