/*
 * Each splash test gets a local HTTP server that serves JSON bodies by path, with the app's
 * address lookup pointed at it through the stub.server property. The shared static state is reset
 * and the device is marked as connected. The helpers poll for asynchronous results and idle the
 * main looper so that they reach the screens.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.splashutil.AppConfig;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** A local list server that CryptoUtils points at, a connected device, and fresh shared state. */
public abstract class SplashTestBase {
    static final String SPLASH = "{\"ac_link\":\"market://dev\",\"data\":[{\"name\":\"Torch\",\"link\":\"market://t\"},{\"name\":\"Themes\"}]}";
    static final String EXIT = "{\"data\":[{\"name\":\"Notes\"}]}";
    /**
     * Keyed by request path. A test may replace or remove entries before building a screen, and a
     * path with no entry answers 404.
     */
    final Map<String, String> bodies = new HashMap<>();
    HttpServer server;
    Context app;

    @Before
    public void setUp() throws Exception {
        bodies.put("/splash.json", SPLASH);
        bodies.put("/exit.json", EXIT);
        // Port 0 lets the system choose a free port, and the chosen port is then written into the
        // property below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends the headers with no body, as for the 404 case.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // CryptoUtils.decrypt replaces its default base with this value, so the app's list
        // requests reach this server.
        System.setProperty("stub.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // These statics outlive each test, so one test's lists or flags would otherwise carry into
        // the next.
        AppConfig.splashAppList = new ArrayList<>();
        AppConfig.exitAppList = new ArrayList<>();
        AppConfig.acLink = "";
        ThirdSplashActivity.dialogResult = "0";
        app = RuntimeEnvironment.getApplication();
        // The device's part: connectivity changes are sticky, so each registered receiver gets one.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        // Clearing the property returns CryptoUtils to its default base.
        server.stop(0);
        System.clearProperty("stub.server");
    }

    void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds. The condition is checked first, so a
        // result that is already there costs no sleep.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets a load that is expected to fail finish. */
    static void settle() throws InterruptedException {
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Idling first runs any start that a click posted to the main looper. Null means nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
