/*
 * Checks the three launcher splash screens against the local list server from SplashTestBase. It
 * covers the first splash's delay and start button, and the second splash's list loads online,
 * offline, with a partial body or a stopped server. It also covers the second splash's overlay
 * prompt and the third splash's dialog and hand-off to the main menu. Results are read from the
 * activities' fields and from AppConfig's static lists and link, which setUp resets.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.splashmodel.AppInfo;
import app.splashutil.AppConfig;

import com.afollestad.materialdialogs.DialogAction;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.ll_MainActivity;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest extends SplashTestBase {

    @Test
    public void launcherStartOpensSecondSplashWithServerList() throws Exception {
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.loadingIndicator.getVisibility());
        assertEquals(View.GONE, first.startView.getVisibility());
        // Idling the main looper for exactly SPLASH_DELAY_MS runs the delayed swap from the
        // loading view to the start button without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstSplashActivity.SPLASH_DELAY_MS));
        assertEquals(View.GONE, first.loadingView.getVisibility());
        first.startView.performClick();
        assertEquals(SecondSplashActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // Two grid entries come from the two apps in SPLASH and one exit entry from EXIT. The
        // results arrive asynchronously, so the test polls for them.
        waitFor(() -> second.appGrid.getAdapter().getCount() == 2 && AppConfig.exitAppList.size() == 1);
        assertEquals("Torch", AppConfig.splashAppList.get(0).name);
        assertEquals(View.VISIBLE, second.adImage.getVisibility());
        assertEquals(View.GONE, second.noDataImage.getVisibility());
        // The raw body is kept under "splash_json", which the offline case reads back.
        assertEquals(SPLASH, AppConfig.getSavedString(second, "splash_json"));
        assertEquals("market://dev", AppConfig.acLink);
    }

    @Test
    public void offlineShowsSavedListOrNoData() {
        // With no active network the screen does not wait on the server, so its state is checked
        // right after setup.
        offline();
        SecondSplashActivity empty = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.noDataImage.getVisibility());
        assertEquals(0, AppConfig.splashAppList.size());

        // Once a saved body exists, a new screen fills its grid from it during setup.
        AppConfig.putString(app, "splash_json", SPLASH);
        SecondSplashActivity saved = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        assertEquals(2, saved.appGrid.getAdapter().getCount());
        assertEquals(View.VISIBLE, saved.adImage.getVisibility());
    }

    @Test
    public void listWithoutDataOrServerDownKeepsTheList() throws Exception {
        AppConfig.splashAppList.add(new AppInfo("Old", "", ""));
        // This splash body carries a link but no data array, and the exit path now answers 404.
        bodies.put("/splash.json", "{\"ac_link\":\"market://new\"}");
        bodies.remove("/exit.json");
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        waitFor(() -> AppConfig.acLink.equals("market://new"));
        // The new link arriving does not prove that the failing exit load has ended, so settle
        // gives it time.
        settle();
        assertEquals("Old", AppConfig.splashAppList.get(0).name);
        assertEquals(1, second.appGrid.getAdapter().getCount());
        assertNull(AppConfig.getSavedString(app, "exit_json"));

        // The server stops while the device still counts as connected, so the next load is tried
        // and fails instead of being skipped.
        server.stop(0);
        AppConfig.putString(app, "exit_json", EXIT);
        second.loadApps(true);
        settle();
        assertEquals(EXIT, AppConfig.getSavedString(app, "exit_json"));
        // After the failed load the saved exit body is unchanged and the exit list stays empty.
        assertEquals(0, AppConfig.exitAppList.size());
    }

    @Test
    public void overlayPromptOpensSettingsForResult() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        second.overlayDialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts settings for a result, so the intent is taken from the
        // for-result queue.
        ShadowActivity.IntentForResult sent = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, sent.intent.getAction());
        assertEquals("package:" + second.getPackageName(), sent.intent.getDataString());
        assertEquals(1, sent.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        assertNull(Robolectric.buildActivity(SecondSplashActivity.class).setup().get().overlayDialog);
    }

    @Test
    public void secondToThirdToMainMenu() throws Exception {
        // Granting the permission keeps the overlay dialog out of this path.
        ShadowSettings.setCanDrawOverlays(true);
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        second.findViewById(R.id.start).performClick();
        Intent toThird = nextStarted(second);
        assertEquals(ThirdSplashActivity.class.getName(), toThird.getComponent().getClassName());

        ThirdSplashActivity third = Robolectric.buildActivity(ThirdSplashActivity.class, toThird).setup().get();
        waitFor(() -> third.appGrid.getAdapter().getCount() == 2);
        // The ad stand-in never fills: the card hides and the placeholder shows.
        assertEquals(View.GONE, third.findViewById(R.id.native_ad_card).getVisibility());
        assertEquals(View.VISIBLE, third.adPlaceholderView.getVisibility());
        assertTrue(third.dialog.isShowing());
        third.dialog.findViewById(R.id.dialog_close).performClick();
        // Closing the dialog stores "1" in the static dialogResult, which setUp resets to "0".
        assertEquals("1", ThirdSplashActivity.dialogResult);
        third.findViewById(R.id.start).performClick();
        assertEquals(ll_MainActivity.class.getName(), nextStarted(third).getComponent().getClassName());

        // With dialogResult left at "1", a fresh third splash creates no dialog.
        ThirdSplashActivity again = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.dialog);
    }
}
