package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The media provider's part for video picks, and a wait for the app's background tasks. */
public class ThemeTestSupport {
    public static final Uri PICKED = Uri.parse("content://media/external/video/media/7");

    /** Answers every query with one row whose "_data" is path, or with no row while path is null. */
    public static class Media extends ContentProvider {
        public static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            if (path != null) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Idles the main looper until done holds, for at most about five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
