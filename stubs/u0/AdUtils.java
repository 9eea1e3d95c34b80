// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package u0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import h3.InitializationStatus;
import h3.OnInitializationCompleteListener;

public final class AdUtils {
    private AdUtils() {}

    /** Initialization has nothing to do here; the listener hears of it on the main thread. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
