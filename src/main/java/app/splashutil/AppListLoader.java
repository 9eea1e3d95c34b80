package app.splashutil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.splashmodel.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ExitActivity;

/**
 * Loads a cross-promotion list. The request runs on a background thread; everything it changes
 * (the saved JSON, the links, the list) is changed on the main thread, where showApps runs too.
 */
public class AppListLoader {

	/** A screen that can show a list of apps. */
	public interface AppListScreen {
		void showApps(ArrayList<AppInfo> apps);
	}

	// Daemon threads, so a pending request never keeps the process alive.
	public static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "AppListLoader");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static final int TIMEOUT_MS = 10000;

	/**
	 * Fetches url. On success the body is saved under "exit_json" (exit) or "splash_json", the
	 * links and "data" are read, the matching list in AppConfig is replaced and the activity shows
	 * it. On any failure (no connection, an HTTP error, a body that is not a JSON object)
	 * nothing changes.
	 */
	public void loadApps(final Activity activity, final String url, final boolean exit) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final String body;
				try {
					body = fetch(url);
					new JSONObject(body);
				} catch (IOException | JSONException | IllegalArgumentException e) {
					Log.w("AppListLoader", "list not loaded from " + url + ": " + e);
					return;
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						apply(activity, body, exit);
					}
				});
			}
		});
	}

	public void apply(Activity activity, String body, boolean exit) {
		AppConfig.putString(activity, exit ? "exit_json" : "splash_json", body);
		try {
			JSONObject jObject = new JSONObject(body);
			if (!TextUtils.isEmpty(jObject.optString("ac_link"))) {
				AppConfig.acLink = jObject.optString("ac_link");
			}
			if (!TextUtils.isEmpty(jObject.optString("privacy_link"))) {
				AppConfig.privacyLink = jObject.optString("privacy_link");
			}
			// As in the offline branch of SplashDataReceiver: without "data" the old list stays.
			ArrayList<AppInfo> list = parseApps(jObject.getJSONArray("data"));
			if (exit) {
				AppConfig.exitAppList = list;
			} else {
				AppConfig.splashAppList = list;
			}
			// The second splash also fetches the exit list ahead of time; only the exit screen
			// shows it.
			if (activity instanceof AppListScreen && exit == activity instanceof ExitActivity
					&& !activity.isFinishing() && !activity.isDestroyed()) {
				((AppListScreen) activity).showApps(list);
			}
		} catch (JSONException e) {
			Log.w("AppListLoader", "list without data: " + e);
		}
	}

	/** Reads name, icon and link of each object in arr; entries that are not objects are skipped. */
	public ArrayList<AppInfo> parseApps(JSONArray arr) {
		ArrayList<AppInfo> list = new ArrayList<>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject item = arr.optJSONObject(i);
			if (item != null) {
				list.add(new AppInfo(item.optString("name"), item.optString("icon"), item.optString("link")));
			}
		}
		return list;
	}

	public static String fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		try {
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buff = new byte[4096];
			int read;
			while ((read = in.read(buff)) > 0) {
				out.write(buff, 0, read);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
