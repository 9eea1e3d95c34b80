/*
 * Robolectric tests for the ringtone screen, Harry_Fullscreen_Id_Music_List, with its two tabs: a
 * system list read from a test content provider and an external list built by scanning files
 * created in external storage. Setup makes AsyncTask work run inline and gives every media source
 * a one-second duration, so lists load and taps play within one idle of the main looper. Helpers
 * render rows straight from each adapter, tap them and open the set dialog. Other helpers check
 * the playing source and the ringtone written through the provider and settings.
 */
package app.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

@RunWith(RobolectricTestRunner.class)
public class RingtoneScreenTest {

    static final String TONES = "/system/media/audio/ringtones/";

    /** The device's media provider: a few internal ringtones, their files, and inserts. */
    public static class MediaStandIn extends ContentProvider {
        /**
         * Indexes double as row ids, so id 2 maps to "10 Bells" both in the list and in the
         * single-item file lookup.
         */
        static final String[] TITLES = {"chime", "Beep", "10 Bells", "Alarm 2"};
        static ContentValues inserted;
        /**
         * The first insert answers with id 100, which assertDefaultRingtoneIs expects at the end
         * of the default ringtone URI.
         */
        int nextId = 100;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            List<String> path = uri.getPathSegments();
            // A path such as internal/audio/media/1 has four segments and ends in the id, so that
            // query returns Beep.ogg under TONES.
            if (path.size() == 4) { // one ringtone: the file behind it
                MatrixCursor file = new MatrixCursor(new String[]{"_data"});
                file.addRow(new Object[]{TONES + TITLES[Integer.parseInt(path.get(3))] + ".ogg"});
                return file;
            }
            MatrixCursor list = new MatrixCursor(projection);
            // Only the internal volume has rows; a query for any other volume gets an empty cursor
            // with the requested columns.
            for (int i = 0; path.get(0).equals("internal") && i < TITLES.length; i++) {
                // Id, then the title three times with the last one lowercased; MatrixCursor.addRow
                // needs one value per projection column, so the screen's projection must have four
                // columns.
                list.addRow(new Object[]{i, TITLES[i], TITLES[i], TITLES[i].toLowerCase()});
            }
            return list;
        }

        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        /**
         * Records what the screen wrote and answers with the collection URI plus the next id.
         */
        @Override public Uri insert(Uri uri, ContentValues v) {
            inserted = v;
            return ContentUris.withAppendedId(uri, nextId++);
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Harry_Fullscreen_Id_Music_List activity;
    ListView system, external;
    File ext;

    @Before
    public void openScreen() throws Exception {
        MediaStandIn.inserted = null;
        // Registered under the authority media, so the activity's MediaStore calls land here.
        Robolectric.buildContentProvider(MediaStandIn.class).create("media");
        ext = Environment.getExternalStorageDirectory();
        // Audio files sit at several depths beside a .jpg and a .txt, so the external tab must
        // recurse and skip other types; 10.3gp checks that a leading digit sorts first.
        for (String name : new String[]{"Music/beta.mp3", "Music/Old/Alpha.m4a", "Ring/a/b/Zulu tone.wav",
                "10.3gp", "Music/cover.jpg", "notes.txt"}) {
            File file = new File(ext, name);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // Runs each AsyncTask background step on the calling thread; the posted results still need
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Any data source reports 1000 ms and no preparation delay, so playback can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(Harry_Fullscreen_Id_Music_List.class).setup().get();
        idle();
        system = activity.pagerAdapter.ringtoneListFragment.listView;
        external = activity.pagerAdapter.songListFragment.songList;
    }

    void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.listtext)).getText().toString());
        }
        return titles;
    }

    static android.view.View row(ListView list, int position) {
        // A null convertView builds a fresh row each time, so the row reflects the adapter's
        // current state, such as the marked colour after a tap.
        return list.getAdapter().getView(position, null, list);
    }

    Dialog openSetDialog(ListView list, int position) {
        row(list, position).findViewById(R.id.ivSetringtone).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    void assertPlaying(String file) {
        ShadowMediaPlayer player = shadowOf(Harry_Fullscreen_Id_Music_List.mediaPlayer);
        // Both sides come from the same string form, so the check compares the exact file or URI
        // given to the player.
        assertEquals(DataSource.toDataSource(activity, Uri.parse(file)).toString(), player.getDataSource().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /** The file went into the media store as a ringtone, and that entry became the default. */
    void assertDefaultRingtoneIs(String file) {
        assertEquals(file, MediaStandIn.inserted.getAsString("_data"));
        assertTrue(MediaStandIn.inserted.getAsBoolean("is_ringtone"));
        // MediaStore picks the volume from the path; Robolectric's storage paths all map to "internal".
        assertTrue(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE)
                .matches("content://media/\\w+/audio/media/100"));
        assertEquals("Ringtone changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemTabListsRingtonesInTitleOrderAndSearches() {
        // Sorted by title rather than provider order: chime is first in TITLES but last here.
        assertEquals(Arrays.asList("10 Bells", "Alarm 2", "Beep", "chime"), titles(system));
        TextView search = activity.pagerAdapter.ringtoneListFragment.searchBox;
        // Upper-case E still matches lower-case e: three titles contain it, Alarm 2 does not.
        search.setText("E");
        assertEquals(Arrays.asList("10 Bells", "Beep", "chime"), titles(system));
        search.setText("");
        assertEquals(4, system.getAdapter().getCount());
    }

    @Test
    public void systemTapPlaysThatRingtoneAndMarksItsRow() {
        // Row 2 is Beep with id 1, so the player must get the file the provider returns for
        // internal/audio/media/1.
        tap(system, 2);
        assertPlaying(TONES + "Beep.ogg");
        int marked = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(marked, ((TextView) row(system, 2).findViewById(R.id.listtext)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row(system, 1).findViewById(R.id.listtext)).getCurrentTextColor());
    }

    @Test
    public void setYesMakesTheRingtoneTheDefault() {
        // Row 0 after sorting is 10 Bells with id 2, hence 10 Bells.ogg.
        Dialog dialog = openSetDialog(system, 0);
        dialog.findViewById(R.id.yes).performClick();
        assertDefaultRingtoneIs(TONES + "10 Bells.ogg");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setNoOnlyCloses() {
        Dialog dialog = openSetDialog(system, 0);
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // No settings value and no toast: nothing was written.
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void externalTabScansNestedAudioFilesSearchesPlaysAndSets() {
        // Only the four audio files are listed, by file name with extension; capitals sort ahead
        // of lower case, so Zulu tone.wav comes before beta.mp3.
        assertEquals(Arrays.asList("10.3gp", "Alpha.m4a", "Zulu tone.wav", "beta.mp3"), titles(external));
        TextView search = activity.pagerAdapter.songListFragment.searchField;
        // ta matches beta.mp3 alone; the filtered row 0 is then what gets played and set.
        search.setText("ta");
        assertEquals(Arrays.asList("beta.mp3"), titles(external));
        tap(external, 0);
        String beta = new File(ext, "Music/beta.mp3").getAbsolutePath();
        assertPlaying(beta);
        openSetDialog(external, 0).findViewById(R.id.yes).performClick();
        assertDefaultRingtoneIs(beta);
        search.setText("");
        assertEquals(4, titles(external).size());
    }

    @Test
    public void tabsSwitchPageAndColoursAndBackLeaves() {
        activity.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The selected tab is tinted #4B15C2 and the other #6025E0; clicking the tab buttons moves
        // the pager just as the tab layout does.
        assertEquals(Color.parseColor("#4B15C2"), activity.externalTab.getBackgroundTintList().getDefaultColor());
        assertEquals(Color.parseColor("#6025E0"), activity.systemTab.getBackgroundTintList().getDefaultColor());
        activity.systemTab.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#4B15C2"), activity.systemTab.getBackgroundTintList().getDefaultColor());
        activity.externalTab.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());

        tap(system, 0);
        activity.backButton.performClick();
        // Back leaves the shared player in IDLE and finishes the activity.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(Harry_Fullscreen_Id_Music_List.mediaPlayer).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopeningTheScreenReleasesTheEarlierPlayer() {
        tap(system, 0);
        MediaPlayer earlier = Harry_Fullscreen_Id_Music_List.mediaPlayer;
        // A second screen instance must release the static player left by the first; END is the
        // released state.
        Robolectric.buildActivity(Harry_Fullscreen_Id_Music_List.class).setup();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(earlier).getState());
    }

    @Test
    public void searchingOrLeavingBeforeTheListsLoadIsHarmless() {
        List<Runnable> loads = new ArrayList<>();
        // Loads are collected instead of run, so the searches happen before any list exists.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<Harry_Fullscreen_Id_Music_List> screen = Robolectric.buildActivity(Harry_Fullscreen_Id_Music_List.class).setup();
        screen.get().pagerAdapter.ringtoneListFragment.searchBox.setText("b");
        screen.get().pagerAdapter.songListFragment.searchField.setText("b");
        screen.pause().stop().destroy();
        // Running the loads after destroy must not install an adapter on the destroyed screen.
        loads.forEach(Runnable::run);
        idle();
        assertNull(screen.get().pagerAdapter.songListFragment.songAdapter);
    }

    @Test
    public void comparatorsPutShortPrefixFirstAndUnlistedCharactersBeforeDigits() {
        // é and #x sort ahead of 0, and digits ahead of letters; a title that is a prefix of
        // another, A of Ab, comes first.
        List<String> expected = Arrays.asList("é", "#x", "0", "A", "Ab", "b");
        List<RingtoneItem> items = new ArrayList<>();
        for (String title : Arrays.asList("b", "Ab", "#x", "0", "A", "é")) {
            items.add(new RingtoneItem(title, null));
        }
        // Inner comparators need an outer fragment instance; a new, unattached fragment is enough.
        Collections.sort(items, new RingtoneListFragment().new TitleComparator());
        assertEquals(expected, titlesOf(items));
        // Shuffling keeps the second comparator from receiving an already sorted list.
        Collections.shuffle(items);
        Collections.sort(items, new SongListFragment().new SongComparator());
        assertEquals(expected, titlesOf(items));
    }

    static List<String> titlesOf(List<RingtoneItem> items) {
        List<String> titles = new ArrayList<>();
        for (RingtoneItem item : items) titles.add(item.title);
        return titles;
    }
}
