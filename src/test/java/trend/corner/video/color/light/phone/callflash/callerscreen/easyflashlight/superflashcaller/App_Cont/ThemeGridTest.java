/*
 * Tests SelectActivityewrwrgf, the theme grid. A connectivity broadcast decides between showing
 * the 14 themes and the no-internet icon. A tap starts the preview with the tapped position, and a
 * gallery pick either previews the picked file or shows a toast when the media row has no path.
 * The static fields VideoGridAdapter.selectedPosition, selectedVideoPath and pickedFromGallery
 * carry state between the grid and the preview, so tests set them before opening the grid.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import adapter.VideoGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeGridTest {
    private SelectActivityewrwrgf grid() {
        return Robolectric.buildActivity(SelectActivityewrwrgf.class).setup().get();
    }

    /**
     * The broadcast reaches the activity's receiver only when the main looper runs, hence the
     * idle.
     */
    private void connectivityChanged(SelectActivityewrwrgf activity) {
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineShowsTheFourteenThemesWithTheAppliedOneMarked() throws Exception {
        // Set before the grid is built so the adapter marks position 2 as applied.
        VideoGridAdapter.selectedPosition = 2;
        SelectActivityewrwrgf activity = grid();
        connectivityChanged(activity);
        // The adapter appears after the connectivity handling and may be filled later, so the test
        // polls for it.
        ThemeTestSupport.waitFor(() -> activity.videoAdapter != null);
        assertEquals(14, activity.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.gridView.getVisibility());
        assertEquals(View.GONE, activity.noInternetIcon.getVisibility());
        View applied = activity.videoAdapter.getView(2, null, activity.gridView);
        assertEquals(View.VISIBLE, applied.findViewById(R.id.appliedMark).getVisibility());
        // Position 3, which is not the selected one, shows no applied mark.
        assertEquals(View.GONE, activity.videoAdapter.getView(3, null, activity.gridView).findViewById(R.id.appliedMark).getVisibility());
    }

    @Test
    public void offlineShowsTheNoInternetIcon() {
        SelectActivityewrwrgf activity = grid();
        // A null active network is how ShadowConnectivityManager reports being offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        connectivityChanged(activity);
        assertEquals(View.VISIBLE, activity.noInternetIcon.getVisibility());
        assertEquals(View.GONE, activity.gridView.getVisibility());
    }

    @Test
    public void gridTapOpensThePreviewWithItsPosition() {
        // Set to true first, so the final assertion proves a grid tap clears the gallery flag.
        SelectActivityewrwrgf.pickedFromGallery = true;
        SelectActivityewrwrgf activity = grid();
        activity.gridView.performItemClick(null, 3, 3);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(COLORCALL_LED_CallActivitysefsdfs.class.getName(), preview.getComponent().getClassName());
        // The tapped position travels as the "POS" int extra; the default of -1 would reveal a
        // missing extra.
        assertEquals(3, preview.getIntExtra("POS", -1));
        // selectedVideoPath is set from the tapped theme before the preview starts.
        assertTrue(SelectActivityewrwrgf.selectedVideoPath.endsWith("/video_006.mp4"));
        assertFalse(SelectActivityewrwrgf.pickedFromGallery);
    }

    @Test
    public void galleryPickWithoutAFileIsNotSupported() {
        // With a null path the provider returns an empty cursor, so no file path can be resolved.
        ThemeTestSupport.Media.path = null;
        Robolectric.setupContentProvider(ThemeTestSupport.Media.class, "media");
        SelectActivityewrwrgf activity = grid();
        activity.choosePickerButton.performClick();
        // Delivers RESULT_OK with PICKED against the intent the picker button started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1,
                new Intent().setData(ThemeTestSupport.PICKED));
        assertNull(SelectActivityewrwrgf.selectedVideoPath);
        assertEquals("Video Not Supported !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPickOpensThePreviewOfThatFile() throws Exception {
        ThemeTestSupport.Media.path = "/storage/Movies/beach.mp4";
        Robolectric.setupContentProvider(ThemeTestSupport.Media.class, "media");
        // Cleared first, so the pick itself must set the flag.
        SelectActivityewrwrgf.pickedFromGallery = false;
        SelectActivityewrwrgf activity = grid();
        activity.choosePickerButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result carries PICKED, which the registered provider resolves to the beach path.
        shadowOf(activity).receiveResult(pick.intent, -1, new Intent().setData(ThemeTestSupport.PICKED));
        Intent previewIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(COLORCALL_LED_CallActivitysefsdfs.class.getName(), previewIntent.getComponent().getClassName());
        assertTrue(SelectActivityewrwrgf.pickedFromGallery);
        assertEquals("/storage/Movies/beach.mp4", SelectActivityewrwrgf.selectedVideoPath);

        // Applying the picked video marks no grid theme.
        COLORCALL_LED_CallActivitysefsdfs preview = Robolectric.buildActivity(COLORCALL_LED_CallActivitysefsdfs.class, previewIntent).setup().get();
        // Simulates video preparation before the apply button is clicked.
        shadowOf(preview.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        preview.applyButton.performClick();
        assertEquals("/storage/Movies/beach.mp4", preview.getSharedPreferences("sp", 0).getString("selectedVideo", null));
        connectivityChanged(activity);
        ThemeTestSupport.waitFor(() -> activity.videoAdapter != null);
        // After applying a gallery file, refreshing the grid through a connectivity change should
        // leave position 0 unmarked.
        assertEquals(View.GONE, activity.videoAdapter.getView(0, null, activity.gridView).findViewById(R.id.appliedMark).getVisibility());
    }
}
