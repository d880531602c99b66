package app.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AIDL result receiver carried in a parcel within the process. */
@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

	/** Read back in the same process, the receiver is its own local stub; a send through its binder reaches onReceiveResult, and a foreign token is refused. */
	@Test
	public void aResultSentThroughTheParcelledBinderReachesTheReceiver() throws RemoteException {
		AtomicReference<Bundle> received = new AtomicReference<>();
		int[] code = {0};
		Parcel empty = Parcel.obtain();
		empty.writeStrongBinder(null);
		empty.setDataPosition(0);
		ResultReceiver receiver = new ResultReceiver(empty) {
			@Override
			public void onReceiveResult(int resultCode, Bundle resultData) {
				code[0] = resultCode;
				received.set(resultData);
			}
		};
		Parcel carried = Parcel.obtain();
		receiver.writeToParcel(carried, 0);
		carried.setDataPosition(0);
		ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(carried);
		assertSame(receiver.resultReceiver, copy.resultReceiver);

		Bundle result = new Bundle();
		result.putString("codigo", "PQ4B2C3D4E5F6G");
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
		data.writeInt(3);
		data.writeInt(1);
		result.writeToParcel(data, 0);
		copy.resultReceiver.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, Parcel.obtain(), 0);
		assertEquals(3, code[0]);
		assertEquals("PQ4B2C3D4E5F6G", received.get().getString("codigo"));

		Parcel foreign = Parcel.obtain();
		foreign.writeInterfaceToken("otra.Interfaz");
		foreign.writeInt(9);
		try {
			copy.resultReceiver.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, foreign, Parcel.obtain(), 0);
		} catch (SecurityException expected) {
			// enforceInterface refuses it
		}
		assertEquals(3, code[0]);
	}
}
