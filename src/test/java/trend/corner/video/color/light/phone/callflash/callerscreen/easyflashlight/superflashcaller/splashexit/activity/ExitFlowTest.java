/*
 * Drives the exit path with Robolectric. Back on the second splash opens the exit screen, whose
 * rate dialog and rate button follow the saved "Rate_Dialog" flag. The exit button leads to the
 * thank-you screen, whose ad slot, store link, continue and close buttons are checked. The list
 * server and the reset static state come from SplashTestBase.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.splash.NativeAdLoadedListener;
import app.splashutil.AppConfig;

import b4.NativeAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest extends SplashTestBase {

    @Test
    public void backOpensExitWhoseRateDialogOffersLaterAndRate() throws Exception {
        // Granting overlay permission first keeps the second splash from creating its overlay
        // dialog.
        ShadowSettings.setCanDrawOverlays(true);
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        second.getOnBackPressedDispatcher().onBackPressed();
        Intent toExit = nextStarted(second);
        assertEquals(ExitActivity.class.getName(), toExit.getComponent().getClassName());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
        // One grid entry matches the single app in the EXIT body, and the poll gives the load time
        // to post its result.
        waitFor(() -> exit.appGrid.getAdapter().getCount() == 1);
        assertTrue(exit.rateDialog.isShowing());
        exit.rateDialog.findViewById(R.id.rate_later).performClick();
        assertFalse(exit.rateDialog.isShowing());
        // Later only closes the dialog and the flag stays false, so the next exit screen still
        // shows it.
        assertFalse(AppConfig.getBoolean(exit, "Rate_Dialog"));

        // With no store app the rate button ends in the toast; the flag is set anyway.
        ExitActivity noStore = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // With activity checking on, a start that no installed activity can handle throws, which
        // is how a device without a store is reached.
        shadowOf((Application) app).checkActivities(true);
        noStore.rateDialog.findViewById(R.id.rate_now).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.getBoolean(exit, "Rate_Dialog"));
        // Switched back off so that the next store start is recorded instead of throwing.
        shadowOf((Application) app).checkActivities(false);

        // The rate button's pulse opens the store; the dialog no longer shows.
        ExitActivity rated = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The flag set above means this screen creates no rate dialog at all.
        assertNull(rated.rateDialog);
        rated.rateView.performClick();
        assertEquals("market://details?id=" + rated.getPackageName(), nextStarted(rated).getDataString());
    }

    @Test
    public void exitLeadsToThankYouWithContinueCloseAndStoreLink() throws Exception {
        // Setting the flag first keeps the rate dialog from opening over the exit screen.
        AppConfig.putBoolean(app, "Rate_Dialog", true);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.exit_button).performClick();
        Intent toThanks = nextStarted(exit);
        assertEquals(ThankYouActivity.class.getName(), toThanks.getComponent().getClassName());
        assertTrue(exit.isFinishing());

        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, toThanks).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // AdLoader.loadAd reports no fill on every load, so the card is hidden once the main
        // looper runs.
        assertEquals(View.GONE, thanks.nativeAdCard.getVisibility());
        NativeAdImpl ad = new NativeAdImpl();
        ad.headline = "Headline";
        LinearLayout container = thanks.findViewById(R.id.native_ad_container);
        // An ad is handed straight to the listener to check that its headline lands in the
        // container's view.
        new NativeAdLoadedListener(thanks, container).onUnifiedNativeAdLoaded(ad);
        assertEquals("Headline", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());

        thanks.findViewById(R.id.more_apps_button).performClick();
        // setUp resets acLink, so with no link set the button only shows this toast.
        assertEquals(app.getString(R.string.splash_no_link), ShadowToast.getTextOfLatestToast());
        AppConfig.acLink = "market://dev";
        thanks.findViewById(R.id.more_apps_button).performClick();
        assertEquals("market://dev", nextStarted(thanks).getDataString());
        thanks.findViewById(R.id.continue_button).performClick();
        assertEquals(SecondSplashActivity.class.getName(), nextStarted(thanks).getComponent().getClassName());
        assertTrue(thanks.isFinishing());

        ThankYouActivity closing = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        closing.findViewById(R.id.close_button).performClick();
        assertTrue(closing.isFinishing());
        // Close only finishes the screen; nothing is started, so nextStarted gives null.
        assertNull(nextStarted(closing));
    }
}
