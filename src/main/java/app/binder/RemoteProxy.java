/*
 * Forms the calling end of a Binder interface. obtainRequest gives a parcel already headed with
 * the descriptor token, and the caller writes arguments after it. transactAndRead then sends the
 * parcel synchronously and returns the reply. The request parcel is recycled in every case, and
 * the caller must recycle the returned reply.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

	public final IBinder binder;
	public final String descriptor;

	public RemoteProxy(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			binder.transact(code, data, reply, 0);
			// readException rethrows any exception the remote side wrote into the reply, and the
			// catch recycles the reply before passing it on.
			reply.readException();
		} catch (RuntimeException | RemoteException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		return reply;
	}

	public final Parcel obtainRequest() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}
}
