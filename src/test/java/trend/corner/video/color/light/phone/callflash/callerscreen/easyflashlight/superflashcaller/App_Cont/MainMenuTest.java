/*
 * Covers how ll_MainActivity chooses the selected video. On first open it copies the raw default
 * video to external storage and selects the copy. A gallery result replaces the selection and
 * survives reopening, and a copy that can't be written leaves nothing selected. Every check reads
 * "selectedVideo" from the "sp" preferences.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void opensWithTheDefaultVideoCopiedAndSelected() throws Exception {
        ll_MainActivity menu = Robolectric.buildActivity(ll_MainActivity.class).setup().get();
        // Idles the main looper so any posted copy work has finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        File copy = new File(Environment.getExternalStorageDirectory(), "Color Call Flash/defaultv.mp4");
        assertEquals(copy.getAbsolutePath(), menu.getSharedPreferences("sp", 0).getString("selectedVideo", null));
        // A length equal to the raw resource's shows the whole file was copied.
        assertEquals(menu.getResources().openRawResource(R.raw.defaultv).readAllBytes().length, copy.length());
        // The ad stand-in never fills, so the native slot is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void pickedVideoBecomesTheSelectedVideo() {
        ThemeTestSupport.Media.path = "/storage/Movies/party.mp4";
        // The provider is registered under the "media" authority, so the content URI in PICKED
        // resolves to a row holding this path.
        Robolectric.setupContentProvider(ThemeTestSupport.Media.class, "media");
        ll_MainActivity menu = Robolectric.buildActivity(ll_MainActivity.class).setup().get();
        // Request code 13 with result -1 (Activity.RESULT_OK) mimics the gallery returning the
        // picked URI.
        menu.onActivityResult(13, -1, new Intent().setData(ThemeTestSupport.PICKED));
        assertEquals("/storage/Movies/party.mp4", menu.getSharedPreferences("sp", 0).getString("selectedVideo", null));
        // Opening the menu again keeps the pick.
        Robolectric.buildActivity(ll_MainActivity.class).setup();
        assertEquals("/storage/Movies/party.mp4", menu.getSharedPreferences("sp", 0).getString("selectedVideo", null));
    }

    @Test
    public void aDefaultCopyThatCannotBeWrittenSelectsNothing() {
        // A folder where the copy should go: the file cannot be opened for writing.
        new File(Environment.getExternalStorageDirectory(), "Color Call Flash/defaultv.mp4").mkdirs();
        ll_MainActivity menu = Robolectric.buildActivity(ll_MainActivity.class).setup().get();
        // With no preference written, getString falls back to null.
        assertNull(menu.getSharedPreferences("sp", 0).getString("selectedVideo", null));
    }
}
