/*
 * End-to-end tests of the theme preview screen. A local HTTP server supplies one complete video,
 * answers other paths with 404 and drops the connection partway through one video. The preview
 * helper taps a grid item, starts the preview from the intent the grid fired, fires the video's
 * prepared callback and waits for the download task to finish. The tests then check whether the
 * apply button shows, what file remains at localPath, what apply writes to the "sp" preferences,
 * and that a chosen button pair and font reach the preview. Native graphics mode lets centre read
 * real pixel colours.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import adapter.VideoGridAdapter;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallPreviewTest {
    /**
     * The body served for a full download; the saved file is compared with it byte for byte.
     */
    private static final byte[] VIDEO = "a theme video".getBytes();
    private HttpServer server;

    @Before
    public void serveOneVideo() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/video_008.mp4")) {
                // The connection drops after part of the video.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(VIDEO);
                exchange.getResponseBody().flush();
                throw new IOException("connection dropped");
            }
            boolean found = exchange.getRequestURI().getPath().endsWith("/v13.mp4");
            // For HttpServer, -1 means no body, which suits the 404, while the 200 declares the
            // exact length.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? VIDEO.length : -1);
            if (found) exchange.getResponseBody().write(VIDEO);
            exchange.close();
        });
        server.start();
        // The base URL is published as a system property; stop clears it and shuts the server down
        // with no delay.
        System.setProperty("stub.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("stub.server");
    }

    /** Taps a theme in the grid, opens the preview it asks for and lets the video start. */
    private COLORCALL_LED_CallActivitysefsdfs preview(int position) throws Exception {
        // The grid is only created, not started or resumed, before the tap below.
        SelectActivityewrwrgf grid = Robolectric.buildActivity(SelectActivityewrwrgf.class).create().get();
        grid.gridView.performItemClick(null, position, position);
        // The preview is built from the intent the grid's click started, so it receives whatever
        // extras the grid put there.
        COLORCALL_LED_CallActivitysefsdfs preview = Robolectric.buildActivity(COLORCALL_LED_CallActivitysefsdfs.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        // The VideoView doesn't prepare by itself under Robolectric, so the test calls the
        // registered OnPreparedListener directly.
        shadowOf(preview.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        // Polls until the download task reports FINISHED, for at most about five seconds; a stuck
        // task then shows up as a failed assertion.
        ThemeTestSupport.waitFor(() -> preview.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        return preview;
    }

    @Test
    public void downloadedThemeCanBeApplied() throws Exception {
        // Position 1 is expected to fetch the fully served file.
        COLORCALL_LED_CallActivitysefsdfs preview = preview(1);
        assertEquals(View.VISIBLE, preview.applyButton.getVisibility());
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(preview.localPath).toPath()));
        preview.applyButton.performClick();
        // Apply stores the downloaded local path, not the server URL, as the selected video.
        assertEquals(preview.localPath, preview.getSharedPreferences("sp", 0).getString("selectedVideo", null));
        assertEquals("Theme Applied Successful...", ShadowToast.getTextOfLatestToast());
        // selectedPosition is a static field, so the applied grid index is visible to any grid
        // opened later.
        assertEquals(1, VideoGridAdapter.selectedPosition);
    }

    @Test
    public void missingVideoNeverOffersApply() throws Exception {
        // Position 0 is expected to request a path the server answers with 404.
        COLORCALL_LED_CallActivitysefsdfs preview = preview(0);
        assertEquals(View.GONE, preview.applyButton.getVisibility());
        // No empty file is left behind to pass for a finished download on the next try.
        assertFalse(new File(preview.localPath).exists());
    }

    @Test
    public void droppedDownloadLeavesNoPartialFile() throws Exception {
        // Position 2 is expected to hit the path whose connection drops after some bytes.
        COLORCALL_LED_CallActivitysefsdfs preview = preview(2);
        assertEquals(View.GONE, preview.applyButton.getVisibility());
        assertFalse(new File(preview.localPath).exists());
    }

    @Test
    public void chosenButtonPairShowsInThePreview() throws Exception {
        SelectCallButtonActivitysfrsefdsf picker = Robolectric.buildActivity(SelectCallButtonActivitysfrsefdsf.class).setup().get();
        // The picker fills its adapter after setup, so the wait polls until it exists.
        ThemeTestSupport.waitFor(() -> picker.adapter != null);
        picker.gridView.performItemClick(null, 1, 1);
        // Picking position 1 saves both asset URLs of that button pair.
        assertEquals("file:///android_asset/answer_image/accept_flat.png", picker.getSharedPreferences("sp", 0).getString("answer", null));
        assertEquals("file:///android_asset/reject_image/decline_flat.png", picker.getSharedPreferences("sp", 0).getString("reject", null));
        assertEquals(View.VISIBLE, picker.adapter.getView(1, null, picker.gridView).findViewById(R.id.pairMark).getVisibility());

        COLORCALL_LED_CallActivitysefsdfs preview = preview(1);
        // The button images are set after setup, so the test waits for both drawables before
        // sampling pixels.
        ThemeTestSupport.waitFor(() -> preview.rejectButton.getDrawable() != null && preview.answerButton.getDrawable() != null);
        assertEquals(0xFF00897B, centre(preview.answerButton));
        assertEquals(0xFFE91E63, centre(preview.rejectButton));
        // assertSame compares instances, so this holds only if TypefaceUtils.load returns the same
        // cached Typeface the preview applied to the static callerNameText.
        assertSame(TypefaceUtils.load(preview.getAssets(), "fonts/Montserrat-Regular.otf"), COLORCALL_LED_CallActivitysefsdfs.callerNameText.getTypeface());
    }

    /**
     * Samples the middle pixel; the cast fails the test if the button holds something other than a
     * BitmapDrawable.
     */
    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
