package app.splashutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.splashmodel.AppInfo;

import java.util.ArrayList;

/**
 * Shared state of the splash and exit screens: the two cross-promotion lists, the links read with
 * them, and the stored values (saved JSON, the Rate_Dialog flag).
 */
public class AppConfig {

	public static final String PREFS = "splash_prefs";

	public static ArrayList<AppInfo> splashAppList = new ArrayList<>();

	public static ArrayList<AppInfo> exitAppList = new ArrayList<>();

	// Store link and privacy link; each list load overwrites them only with non-empty values.
	public static String acLink = "";

	public static String privacyLink = "";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The stored text, or null when nothing was stored under the key. */
	public static String getSavedString(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}
}
