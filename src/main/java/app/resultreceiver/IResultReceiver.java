/*
 * Binder contract for passing a result code and an optional Bundle from one side to another.
 * ResultReceiverStub is the receiving side. Its constructor registers it under the descriptor so
 * that queryLocalInterface can return it within the same process. Its onTransact unpacks a send
 * call and hands it to the enclosing ResultReceiver. ResultReceiverProxy only wraps a binder that
 * lives elsewhere and declares no sending method here.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        public static final int interfaceVersion = 0;
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
        /**
         * Transaction code for send. A caller must use the same value, FIRST_CALL_TRANSACTION plus
         * zero, for onTransact to reach the delivery branch.
         */
        private static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION + 0;

        public ResultReceiverStub() {
            // attachInterface makes queryLocalInterface with DESCRIPTOR return this object, which
            // ResultReceiver's Parcel constructor relies on to skip the proxy in-process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers an interface query with the descriptor so a caller can check which
                    // contract the binder serves.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_send:
                    // enforceInterface reads the interface token the caller wrote and throws
                    // SecurityException if it does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int resultCode = data.readInt();
                    Bundle resultData;
                    // The int is a presence flag. Nonzero means a Bundle follows in the parcel,
                    // and zero means the result data is null.
                    if ((0 != data.readInt())) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }
                    // The only local stub is the receiver's own implementation; deliver to its owner.
                    ResultReceiver.ResultReceiverImpl impl = (ResultReceiver.ResultReceiverImpl) this;
                    impl.receiver.onReceiveResult(resultCode, resultData);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Wraps a binder from elsewhere; asBinder returns it unchanged so it can be written back
         * into a Parcel as the same binder.
         */
        public static class ResultReceiverProxy implements IResultReceiver {
            public IBinder remote;

            public ResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
