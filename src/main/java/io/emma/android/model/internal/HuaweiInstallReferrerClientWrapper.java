/*
 * Same adapter as the Google one, but over Huawei's install referrer client. Setup results go to
 * the ReferrerFetcher listener, disconnection reports -1 through it, and the details are converted
 * with createFromHuawei.
 */
package io.emma.android.model.internal;

import app.emma.features.ReferrerFetcher;
import sdk.core.internal.logging.Logger;
import app.callback.ReferrerClient;
import app.callback.StateListener;

import android.content.Context;
import android.os.RemoteException;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

import java.io.IOException;

public class HuaweiInstallReferrerClientWrapper implements ReferrerClient {
    private InstallReferrerClient referrerClient;
    public HuaweiInstallReferrerClientWrapper(Context context){
        // Unlike the Google wrapper, the Context is passed to the builder without a null check.
        this.referrerClient = InstallReferrerClient.newBuilder(context).build();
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
    public ReferrerDetailsWrapper getInstallReferrer() throws RemoteException, IOException {
        // The Huawei client can also throw IOException, which is why this signature and the
        // facade's both declare it.
        return ReferrerDetailsWrapper.createFromHuawei(referrerClient.getInstallReferrer());
    }

    @Override
    public void startConnection(final StateListener listenerWrapper) {
        // As with Google, the cast means listenerWrapper must be a ReferrerFetcher, and the
        // disconnected code comes from the fetcher's client.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                ((ReferrerFetcher) listenerWrapper).onSetupFinished(responseCode);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                ReferrerFetcher fetcher = (ReferrerFetcher) listenerWrapper;
                Logger.log("Install referrer service disconnected");
                fetcher.reportError(fetcher.referrerClient.getDisconnectedCode());
            }
        });
    }
}
