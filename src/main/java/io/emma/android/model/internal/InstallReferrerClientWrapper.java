/*
 * Facade that picks the Google or Huawei referrer client from EMMAReferrerType and forwards calls
 * to it.
 */
package io.emma.android.model.internal;

import app.callback.ReferrerClient;
import app.callback.StateListener;

import android.content.Context;
import android.os.RemoteException;

import io.emma.android.enums.EMMAReferrerType;

import java.io.IOException;

public class InstallReferrerClientWrapper {
    private ReferrerClient clientWrapperFacade;

    public InstallReferrerClientWrapper(Context context, EMMAReferrerType type){
        // Any other type, including null, leaves the facade null. isValid then makes the guarded
        // methods fall back instead of failing.
        if (EMMAReferrerType.GOOGLE == type){
            this.clientWrapperFacade = new GoogleInstallReferrerClientWrapper(context);
        }else if (EMMAReferrerType.HUAWEI == type){
            this.clientWrapperFacade = new HuaweiInstallReferrerClientWrapper(context);
        }
    }

    private boolean isValid(){
        return clientWrapperFacade != null;
    }
    /**
     * Without a client this returns 0, and getDisconnectedCode returns -1, the same values both
     * concrete wrappers use.
     */
    public int getSuccessCode() {
        if (isValid()){
            return clientWrapperFacade.getSuccessCode();
        } else {
            return 0;
        }
    }

    public int getDisconnectedCode() {
        if (isValid()){
            return clientWrapperFacade.getDisconnectedCode();
        }
        return -1;
    }

    public void endConnection() {
        clientWrapperFacade.endConnection();
    }

    public ReferrerDetailsWrapper getInstallReferrer() throws RemoteException, IOException {
        if (isValid()){
            return clientWrapperFacade.getInstallReferrer();
        } else {
          // No client means null details. startConnection below then does nothing, so a listener
          // passed there never receives a callback.
          return null;
        }
    }

    public void startConnection(final StateListener listenerWrapper) {
        if (isValid()){
            clientWrapperFacade.startConnection(listenerWrapper);
        }
    }
}
