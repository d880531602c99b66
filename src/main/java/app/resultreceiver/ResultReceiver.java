/*
 * Parcelable holder for an IResultReceiver binder, so results can flow back to the object that
 * created it. The first write creates a ResultReceiverImpl stub tied to this object and sends its
 * binder. Reading one back gives that same stub in-process, or a proxy otherwise. Incoming sends
 * reach onReceiveResult, which does nothing unless a subclass overrides it.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    public IResultReceiver resultReceiver;

    /**
     * Rebuilds the receiver from a binder written by writeToParcel; a null binder leaves
     * resultReceiver null.
     */
    public ResultReceiver(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // Use the local interface when in the same process, otherwise wrap the remote binder.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = localInterface != null && localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.ResultReceiverStub.ResultReceiverProxy(binder);
        }
        resultReceiver = receiver;
    }

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel source) {
            return new ResultReceiver(source);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Synchronized so that concurrent writes create at most one stub and every parcel carries
        // the same binder.
        synchronized (this) {
            if (resultReceiver == null) {
                resultReceiver = new ResultReceiverImpl();
            }
            dest.writeStrongBinder(resultReceiver.asBinder());
        }
    }

    /**
     * Called by the stub's onTransact for each incoming result; the base version ignores it.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public class ResultReceiverImpl extends IResultReceiver.ResultReceiverStub {
        // Enclosing receiver that incoming results are delivered to.
        final ResultReceiver receiver = ResultReceiver.this;
    }
}
