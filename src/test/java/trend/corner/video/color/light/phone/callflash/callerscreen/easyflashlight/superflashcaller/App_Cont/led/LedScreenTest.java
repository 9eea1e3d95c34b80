/*
 * Drives the LED activity against a shadow CameraManager to test the torch, the SOS blinker and
 * the screen-light launch. Tests register cameras before opening the activity, clear the interrupt
 * flag its onCreate leaves on the test thread, and then sample the torch mode of camera "0" while
 * advancing the main looper clock in flashDelay steps. Torch and SOS each disable the other's
 * button while active, and stopping SOS must leave the flash off with no blink turning it back on.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.led;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToast;

import flash.FlashController;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

@RunWith(RobolectricTestRunner.class)
public class LedScreenTest {

    /**
     * Cameras added through this shadow are the ones the tests expect LED to find.
     */
    final ShadowCameraManager cameras =
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));

    /** The device's part: a front camera without a flash and a back camera with one. */
    LED openWithCameras() {
        // Camera "1" has no flash, so the torch is expected on camera "0".
        addCamera("1", false);
        addCamera("0", true);
        return open();
    }

    void addCamera(String id, boolean flash) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        cameras.addCamera(id, characteristics);
    }

    LED open() {
        LED led = Robolectric.buildActivity(LED.class).setup().get();
        // LED.onCreate interrupts its own thread, which is the test's thread here.
        Thread.interrupted();
        idle();
        return led;
    }

    static void idle() {
        // idle runs only the tasks due now and doesn't advance the clock; delayed blink steps need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void torchLightsTheFlashAndDisablesSos() {
        LED led = openWithCameras();
        led.torchView.performClick();
        // Turning the torch on uses the flash camera "0".
        assertTrue(cameras.getTorchMode("0"));
        assertFalse(led.sosView.isEnabled());

        led.torchView.performClick();
        assertFalse(cameras.getTorchMode("0"));
        assertTrue(led.sosView.isEnabled());
        // Turning it off also releases the camera id held by the FlashController instance.
        assertNull(FlashController.getInstance(led).cameraId);
    }

    @Test
    public void sosBlinksInBurstsUntilStopped() {
        LED led = openWithCameras();
        led.sosView.performClick();
        // Runs the SOS step that is due now, so sampling starts inside a burst.
        idle();
        assertFalse(led.torchView.isEnabled());
        // One sample per flashDelay: maxFlashes off-steps, then the pause, then the next burst.
        assertEquals("101010101010001", blinks());

        led.sosView.performClick();
        assertFalse(cameras.getTorchMode("0"));
        assertTrue(led.torchView.isEnabled());
        // Five seconds with the torch still off shows that no pending blink turns it back on after
        // a stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(cameras.getTorchMode("0"));
    }

    @Test
    public void sosStoppedMidBurstStartsAFullBurstAgain() {
        LED led = openWithCameras();
        led.sosView.performClick();
        // Three flashDelay steps leave the burst partway through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * LED.flashDelay));
        led.sosView.performClick();
        idle();
        led.sosView.performClick();
        idle();
        // The stop left the flash off, so the new burst begins dark, then blinks maxFlashes times.
        assertEquals("010101010100010", blinks());
    }

    /** The torch state once per flashDelay, over 15 steps. */
    String blinks() {
        StringBuilder seen = new StringBuilder();
        // Fifteen samples, steps 0 to 14, one flashDelay apart; the first is taken before any time
        // passes.
        for (int step = 0; step <= 14; step++) {
            seen.append(cameras.getTorchMode("0") ? '1' : '0');
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LED.flashDelay));
        }
        return seen.toString();
    }

    @Test
    public void withoutAFlashSosShowsTheToastAndSchedulesNothing() {
        addCamera("1", false);
        LED led = open();
        led.sosView.performClick();
        idle();
        assertEquals("Flash on Call and SMS did not work because camera is being used by other app.",
                ShadowToast.getTextOfLatestToast());
        // Duration.ZERO from getNextScheduledTaskTime means no delayed task is queued on the main
        // looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // flashCount stays 0 because no blink step ran.
        assertEquals(0, led.flashCount);
    }

    @Test
    public void screenLightOpensAFullBrightnessScreen() {
        LED led = openWithCameras();
        led.findViewById(R.id.screen_light).performClick();
        Intent next = shadowOf(led).getNextStartedActivity();
        assertEquals(ScreenLightActivity.class.getName(), next.getComponent().getClassName());
        ScreenLightActivity light = Robolectric.buildActivity(ScreenLightActivity.class, next).setup().get();
        // 1f is the highest window brightness, and the delta of 0 requires an exact match.
        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0f);
    }
}
