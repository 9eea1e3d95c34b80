// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

import android.os.Handler;
import android.os.Looper;

/** Reports "no fill" to a listener on the main thread, after the caller's own code has run. */
final class NoFill {
    private NoFill() {}

    interface Target {
        AdListener listener();
    }

    static void report(final Target target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = target.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
