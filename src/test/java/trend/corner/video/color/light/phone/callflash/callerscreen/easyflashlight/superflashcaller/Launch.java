package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.FirstSplashActivity;

/**
 * The app's start under Robolectric (run by start.sh, with the server stand-in up): the launcher
 * flow screen by screen to the main menu, then each of its four features. Each screen it shows is
 * written to target/screens/ as a PNG. A launcher, not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Launch {
    private int shot;
    private ActivityController<? extends Activity> shown;

    @Test
    public void launch() throws Exception {
        Activity first = show(FirstSplashActivity.class, null, "first-splash-loading");
        settle(Duration.ofSeconds(5));
        snap(first, "first-splash-start");
        Activity second = next(first, "start", "second-splash");
        Activity third = next(second, "start", "third-splash");
        Activity menu = next(third, "start", "main-menu");
        for (String button : new String[]{"onClickAddVideo", "onClickPreview", "onClickRingtone", "onClickled"}) {
            menu.getClass().getMethod(button, View.class).invoke(menu, (View) null);
            Intent intent = shadowOf(menu).getNextStartedActivity();
            ActivityController<? extends Activity> menuScreen = shown;
            Activity feature = show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent, button);
            if (button.equals("onClickAddVideo")) {
                AdapterView<?> grid = feature.findViewById(R.id.callScreenGrid);
                if (grid.getAdapter() != null && grid.getAdapter().getCount() > 0) {
                    grid.performItemClick(grid, 0, 0);
                    Intent preview = shadowOf(feature).getNextStartedActivity();
                    show(Class.forName(preview.getComponent().getClassName()).asSubclass(Activity.class), preview, "theme-preview");
                }
            }
            shown.pause();
            shown = menuScreen.resume();
        }
        shown.pause();
    }

    /** Clicks the view with the given id name and shows the screen that the click starts. */
    private Activity next(Activity from, String idName, String name) throws Exception {
        int id = from.getResources().getIdentifier(idName, "id", from.getPackageName());
        from.findViewById(id).performClick();
        settle(Duration.ofSeconds(1));
        Intent intent = shadowOf(from).getNextStartedActivity();
        return show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent, name);
    }

    private Activity show(Class<? extends Activity> type, Intent intent, String name) throws Exception {
        // The screen left behind is paused, as the system does, so its receivers stop listening.
        if (shown != null) {
            shown.pause();
        }
        shown = Robolectric.buildActivity(type, intent).setup();
        Activity activity = shown.get();
        // The system's part: a connectivity receiver hears the current state when it registers.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(Duration.ofSeconds(2));
        snap(activity, name);
        return activity;
    }

    /** Lets the main looper and the app's background loads run for a while. */
    private static void settle(Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // LED's onCreate interrupts the main thread; the launcher's own waits go on.
            Thread.interrupted();
            Thread.sleep(50);
        }
    }

    private void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
