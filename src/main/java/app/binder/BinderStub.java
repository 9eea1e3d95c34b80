/*
 * Serves as the receiving end of a Binder interface: the constructor registers the object under
 * its descriptor, and onTransact routes each incoming call. Codes above LAST_CALL_TRANSACTION go
 * to Binder's own handling, while user codes first have the caller's interface token checked and
 * then reach handleRequest, which subclasses override.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

	public BinderStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	/**
	 * Returns false by default, so Binder reports any code a subclass does not claim as unhandled.
	 */
	public boolean handleRequest(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		return false;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean handled;
		if (code > LAST_CALL_TRANSACTION) {
			// System transactions are left to Binder itself
			handled = super.onTransact(code, data, reply, flags);
		} else {
			// enforceInterface throws SecurityException when the caller's token differs from this
			// descriptor, so such calls never reach handleRequest.
			data.enforceInterface(getInterfaceDescriptor());
			handled = false;
		}
		// Short-circuit: a code Binder already handled skips handleRequest, but a system code
		// Binder declines still reaches it.
		return handled || handleRequest(code, data, reply, flags);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
