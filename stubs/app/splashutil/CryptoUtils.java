// Stand-in for the app's string decoder: it decodes nothing. It looks the hidden text up in
// hidden-addresses.properties (next to this source root, on the class path), which maps each
// hidden text to an address on this machine (the server stand-in in stubs/server/). The system
// property stub.server, when set (e.g. http://127.0.0.1:40123), replaces the http://127.0.0.1:8765
// base of those addresses, so a test can point the app at its own local server.
package app.splashutil;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CryptoUtils {

	public static final String DEFAULT_BASE = "http://127.0.0.1:8765";

	public static final String SERVER_PROPERTY = "stub.server";

	private static Properties addresses;

	/** The address that the settings file gives for hidden; "" when it has none. */
	public static String decrypt(String hidden) {
		String address = load().getProperty(hidden);
		if (address == null) {
			Log.w("CryptoUtils", "no address for hidden text " + hidden);
			return "";
		}
		String base = System.getProperty(SERVER_PROPERTY);
		if (base != null && !base.isEmpty() && address.startsWith(DEFAULT_BASE)) {
			address = base + address.substring(DEFAULT_BASE.length());
		}
		return address;
	}

	private static synchronized Properties load() {
		if (addresses == null) {
			addresses = new Properties();
			try (InputStream in = CryptoUtils.class.getResourceAsStream("/hidden-addresses.properties")) {
				if (in != null) {
					addresses.load(in);
				}
			} catch (IOException e) {
				Log.w("CryptoUtils", "hidden-addresses.properties not read", e);
			}
		}
		return addresses;
	}
}
