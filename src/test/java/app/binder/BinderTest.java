/*
 * Checks RemoteProxy against a BinderStub: a request whose interface token matches the stub's
 * descriptor reaches handleRequest, and one written with another token fails with
 * SecurityException.
 */
package app.binder;

import static org.junit.Assert.*;

import android.os.IBinder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
	static class Doubler extends BinderStub {
		int calls;
		Doubler() { super("app.Doubler"); }
		@Override
		public boolean handleRequest(int code, Parcel data, Parcel reply, int flags) {
			// Counts calls so the refusal test can prove the handler never ran; the reply holds
			// the no-exception header followed by the doubled int.
			calls++;
			reply.writeNoException();
			reply.writeInt(data.readInt() * 2);
			return true;
		}
	}

	@Test
	public void matchingTokenReachesHandleRequest() throws Exception {
		RemoteProxy proxy = new RemoteProxy(new Doubler(), "app.Doubler");
		Parcel data = proxy.obtainRequest();
		data.writeInt(21);
		Parcel reply = proxy.transactAndRead(IBinder.FIRST_CALL_TRANSACTION, data);
		assertEquals(42, reply.readInt());
		reply.recycle();
	}

	@Test
	public void wrongTokenIsRefused() {
		Doubler stub = new Doubler();
		RemoteProxy proxy = new RemoteProxy(stub, "app.Other");
		Parcel data = proxy.obtainRequest();
		data.writeInt(21);
		assertThrows(SecurityException.class,
				() -> proxy.transactAndRead(IBinder.FIRST_CALL_TRANSACTION, data));
		// Zero calls shows the token was checked before handleRequest could run.
		assertEquals(0, stub.calls);
	}
}
