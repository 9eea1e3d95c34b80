/*
 * Checks that FontCallback's async helpers post their result to a looper instead of calling back
 * at once. Recorder stores the typeface or failure reason and the looper the callback ran on, and
 * each test idles a looper before reading those fields.
 */
package font;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontCallbackTest {
    /**
     * The fields are volatile because the callback can run on a worker thread while the test
     * thread reads them.
     */
    static class Recorder extends FontCallback {
        volatile Typeface font;
        volatile int reason = -1;
        volatile Looper looper;
        @Override public void onFontRetrieved(Typeface typeface) { font = typeface; looper = Looper.myLooper(); }
        @Override public void onFontRetrievalFailed(int r) { reason = r; looper = Looper.myLooper(); }
    }

    @Test
    public void successArrivesThroughTheGivenHandler() {
        HandlerThread thread = new HandlerThread("font");
        thread.start();
        Recorder recorder = new Recorder();
        recorder.callbackSuccessAsync(Typeface.DEFAULT, new Handler(thread.getLooper()));
        // Nothing is recorded until this looper runs the task the handler posted.
        shadowOf(thread.getLooper()).idle();
        assertSame(Typeface.DEFAULT, recorder.font);
        assertSame(thread.getLooper(), recorder.looper);
        thread.quit();
    }

    @Test
    public void nullHandlerPostsTheFailureToTheMainLooper() {
        Recorder recorder = new Recorder();
        recorder.callbackFailAsync(3, null);
        // A reason still at -1 shows the failure was posted, not delivered inside
        // callbackFailAsync; with a null handler it arrives only when the main looper idles.
        assertEquals(-1, recorder.reason);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, recorder.reason);
        assertSame(Looper.getMainLooper(), recorder.looper);
    }
}
