package io.emma.android.model.internal;

import app.emma.features.ReferrerFetcher;
import sdk.core.internal.logging.Logger;
import app.callback.ReferrerClient;
import app.callback.StateListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import v.a0.f;

import y.b.a.a.a_2;
import y.b.a.a.b;
import y.b.a.a.c;
import y.b.a.a.d;

/**
 * Drives the Play Store install referrer service directly. Codes passed to the listener from this
 * class are 0 when already connected, 1 when the bind is refused, 2 when the service is missing or
 * incompatible, and 3 when the client is already connecting or closed.
 */
public class GoogleInstallReferrerClientWrapper implements ReferrerClient {
    private a_2 referrerClient;
    public GoogleInstallReferrerClientWrapper(Context context){
        // A null Context fails here, at construction, rather than at first use.
        if (context == null){
            throw new IllegalArgumentException("Please provide a valid Context.");
        }else{
            this.referrerClient = new b(context);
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
        // Marks the client closed first, so a later startConnection reports 3 instead of
        // reconnecting. A new instance is needed after this.
        b client = (b) referrerClient;
        // client state 3: closed
        client.a = 3;
        // Unbinds only when a connection object exists, so a second call does not unbind again.
        if (client.d != null) {
            f.H("InstallReferrerClient", "Unbinding from service.");
            client.b.unbindService(client.d);
            client.d = null;
        }
        client.c = null;
    }

    @Override
    public ReferrerDetailsWrapper getInstallReferrer() throws RemoteException {
        b client = (b) referrerClient;
        // Callers must wait for a successful setup before asking for the referrer.
        if (!client.a()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle request = new Bundle();
        request.putString("package_name", client.b.getPackageName());
        d details;
        try {
            details = new d(client.c.a(request));
        } catch (RemoteException e) {
            f.I("InstallReferrerClient", "RemoteException getting install referrer information");
            // client state 0: disconnected
            client.a = 0;
            throw e;
        }
        return ReferrerDetailsWrapper.createFromGoogle(details);
    }

    @Override
    public void startConnection(final StateListener listenerWrapper) {
        // Both callbacks cast listenerWrapper to ReferrerFetcher, so any other StateListener fails
        // with ClassCastException when a callback fires.
        c listener = new c() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                ((ReferrerFetcher) listenerWrapper).onSetupFinished(responseCode);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                ReferrerFetcher fetcher = (ReferrerFetcher) listenerWrapper;
                Logger.log("Install referrer service disconnected");
                fetcher.handleResult(fetcher.clientWrapper.getDisconnectedCode());
            }
        };

        b client = (b) referrerClient;
        // An existing connection reports 0 at once, synchronously, on the calling thread.
        if (client.a()) {
            f.H("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
            listener.onInstallReferrerSetupFinished(0);
            return;
        }

        // client state 1: connecting, 3: closed
        int state = client.a;
        if (state == 1) {
            f.I("InstallReferrerClient", "Client is already in the process of connecting to the service.");
            listener.onInstallReferrerSetupFinished(3);
            return;
        }
        if (state == 3) {
            f.I("InstallReferrerClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            listener.onInstallReferrerSetupFinished(3);
            return;
        }

        f.H("InstallReferrerClient", "Starting install referrer service setup.");
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        intent.setComponent(new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        // Only the first matching service is checked, and it must belong to the Play Store
        // package.
        List<ResolveInfo> services = client.b.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
                if ("com.android.vending".equals(serviceInfo.packageName) && serviceInfo.name != null) {
                    PackageManager packageManager = client.b.getPackageManager();
                    boolean compatible;
                    try {
                        // 128 is PackageManager.GET_META_DATA. The version floor matches the
                        // 8.3.73 stated in the log below, and a missing package counts as
                        // incompatible.
                        compatible = packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException e) {
                        compatible = false;
                    }
                    if (compatible) {
                        Intent bindIntent = new Intent(intent);
                        client.d = client.new b_2(listener, null);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success nothing is reported from
                        // this method, because the listener was handed to the connection object.
                        if (client.b.bindService(bindIntent, client.d, 1)) {
                            f.H("InstallReferrerClient", "Service was bonded successfully.");
                            return;
                        }
                        f.I("InstallReferrerClient", "Connection to service is blocked.");
                        // Each failure path resets the state so the client can be started again.
                        client.a = 0;
                        listener.onInstallReferrerSetupFinished(1);
                        return;
                    }
                }
                f.I("InstallReferrerClient",
                        "Play Store missing or incompatible. Version 8.3.73 or later required.");
                client.a = 0;
                listener.onInstallReferrerSetupFinished(2);
                return;
            }
        }
        client.a = 0;
        f.H("InstallReferrerClient", "Install Referrer service unavailable on device.");
        listener.onInstallReferrerSetupFinished(2);
    }
}
