/*
 * Shows the device's ringtones in a searchable list and plays the one tapped. onCreateView builds
 * the view and a progress dialog, hooks up the search box and starts LoadRingtonesTask. That task
 * reads each ringtone's title and file path off the main thread, then sorts them with
 * TitleComparator and hands them to a FallbackSongAdapter. Playback goes through the shared media
 * player in Harry_Fullscreen_Id_Music_List. The highlighted row lives in the static
 * FallbackSongAdapter.selectedPosition, which pause, resume and visibility changes reset to -1,
 * while RingtoneState's static playing and paused flags record whether a tap started playback.
 */
package app.ringtone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

public class RingtoneListFragment extends Fragment implements FallbackSongAdapter.FallbackSelectionListener
{
    /**
     * Rank order for TitleComparator: digits, then upper case, then lower case. A character not in
     * this string ranks -1, ahead of every listed one.
     */
    public String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public ListView listView;
    public ProgressDialog progressDialog;
    /**
     * Filled by LoadRingtonesTask and cleared in onCreateView; a list click reads its row from
     * here by position.
     */
    public ArrayList<RingtoneItem> ringtones = new ArrayList<>();
    /**
     * Stays null until LoadRingtonesTask finishes, so the lifecycle and search code check for null
     * first.
     */
    public FallbackSongAdapter adapter;
    public EditText searchBox;

    /**
     * Orders titles by the rank of each character in alphabet, case-sensitively, so "Z" (35) sorts
     * before "a" (36).
     */
    public class TitleComparator implements Comparator<RingtoneItem>
    {
        @Override
        public int compare(RingtoneItem ringtone1, RingtoneItem ringtone2)
        {
            int i = 0;
            int index1 = 0;
            int index2 = 0;
            // Walks the shared prefix and stops just after the first position where the ranks
            // differ, leaving those two ranks in index1 and index2.
            while (i < Math.min(ringtone1.title.length(), ringtone2.title.length()) && index1 == index2)
            {
                index1 = alphabet.indexOf(ringtone1.title.charAt(i));
                index2 = alphabet.indexOf(ringtone2.title.charAt(i));
                i++;
            }
            // When the ranks match over the whole shorter title and the lengths differ, the
            // shorter title comes first: "ab" against "abc" gives 2 - 3 = -1.
            if (index1 == index2 && ringtone1.title.length() != ringtone2.title.length())
            {
                return ringtone1.title.length() - ringtone2.title.length();
            }
            else
            {
                // For "a1" against "a2", the loop ends on ranks 1 and 2, giving -1. Titles of
                // equal length whose ranks all match, such as two empty titles, give 0.
                return index1 - index2;
            }
        }
    }

    /**
     * Loads ringtone titles and paths off the main thread, then sorts and shows them on it, with
     * the progress dialog up in between.
     */
    public class LoadRingtonesTask extends AsyncTask<String, String, String>
    {
        // Taken while the fragment is attached: the load may outlive the screen, as on rotation.
        public final Activity activity = getActivity();

        @Override
        public void onPreExecute()
        {
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params)
        {
            // Limited to the ringtone type, so notification and alarm sounds are not listed.
            RingtoneManager ringtoneMan = new RingtoneManager(activity);
            ringtoneMan.setType(RingtoneManager.TYPE_RINGTONE);
            Cursor ringtoneCur = ringtoneMan.getCursor();
            while (ringtoneCur.moveToNext())
            {
                String title = ringtoneCur.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                // The cursor position doubles as the ringtone's index for getRingtoneUri.
                Uri ringtoneUri = ringtoneMan.getRingtoneUri(ringtoneCur.getPosition());
                // resolve the file path behind the ringtone uri
                Cursor dataCur = activity.getContentResolver().query(ringtoneUri, new String[]{"_data"}, null, null, null);
                String path;
                // A query that returns no cursor leaves the item with a null path instead of
                // skipping it.
                if (dataCur == null)
                {
                    path = null;
                }
                else
                {
                    // getColumnIndexOrThrow raises an exception instead of returning -1 when _data
                    // is absent.
                    int dataIndex = dataCur.getColumnIndexOrThrow("_data");
                    dataCur.moveToFirst();
                    path = dataCur.getString(dataIndex);
                    dataCur.close();
                }
                // Rows are added in cursor order; sorting waits for onPostExecute.
                ringtones.add(new RingtoneItem(title, path));
            }
            return null;
        }

        @Override
        public void onPostExecute(String message)
        {
            // The fragment left its screen while loading: there is nothing to show the list in.
            if (getActivity() == null)
            {
                return;
            }
            // Runs on the main thread after the background loop has added every row, so the sort
            // does not overlap it.
            Collections.sort(ringtones, new TitleComparator());
            progressDialog.dismiss();
            // The adapter gets this fragment as its FallbackSelectionListener, together with the
            // sorted list.
            adapter = new FallbackSongAdapter(getActivity(), RingtoneListFragment.this, ringtones);
            listView.setAdapter(adapter);
            super.onPostExecute(message);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Clears the highlight on every pause, whether or not playback is still running; the null
        // check covers a pause before loading ends.
        if (adapter != null)
        {
            FallbackSongAdapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Unlike onPause, this keeps the highlight while RingtoneState.playing is set, so a
        // ringtone still sounding stays marked on return.
        if (!RingtoneState.playing && adapter != null)
        {
            FallbackSongAdapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // When the page becomes visible, a stale highlight is cleared, but only if nothing is
        // playing and the adapter exists.
        if (isVisibleToUser && !RingtoneState.playing)
        {
            if (adapter != null)
            {
                FallbackSongAdapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView
            (
                    LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState
            )
    {
        View v = inflater.inflate(R.layout.harry_fullscreen_id_list_fragment, container, false);
        // Starts each new view with no row highlighted.
        FallbackSongAdapter.selectedPosition = -1;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);

        listView = (ListView) v.findViewById(R.id.list);
        searchBox = (EditText) v.findViewById(R.id.search);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int) (50 * getResources().getDisplayMetrics().widthPixels / 1080), (int) (52 * getResources().getDisplayMetrics().heightPixels / 1920));
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        param.setMargins((int) (30 * getResources().getDisplayMetrics().widthPixels / 1080), 0, 0, 0);
        // Emptied before the load starts, so a recreated view does not add the ringtones a second
        // time.
        ringtones.clear();
        searchBox.addTextChangedListener
        (
                new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
                    {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2)
                    {
                    }

                    @Override
                    public void afterTextChanged(Editable editable)
                    {
                        String text = searchBox.getText().toString().toLowerCase(Locale.getDefault());
                        // filter the adapter's items by title
                        String query = text.toLowerCase(Locale.getDefault());
                        // Text restored or typed before the list has loaded has nothing to filter.
                        if (adapter == null)
                        {
                            return;
                        }
                        // Positions change with the filter, so the highlight is cleared.
                        FallbackSongAdapter.selectedPosition = -1;
                        // songs is the shown list and allSongs the full one. songs is rebuilt from
                        // allSongs on every edit rather than narrowed further, so deleting
                        // characters brings rows back.
                        adapter.songs.clear();
                        if (query.length() == 0)
                        {
                            adapter.songs.addAll(adapter.allSongs);
                        }
                        else
                        {
                            for (RingtoneItem item : adapter.allSongs)
                            {
                                // Matches any part of the title, ignoring case in the default
                                // locale: "ring" matches "Old Ringer".
                                if (item.title.toLowerCase(Locale.getDefault()).contains(query))
                                {
                                    adapter.songs.add(item);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
        );
        // Started after the text watcher is attached, so search edits made once the list is set
        // filter it.
        new LoadRingtonesTask().execute();
        listView.setOnItemClickListener
                (
                        new AdapterView.OnItemClickListener()
                        {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
                            {
                                // Set before playback is tried; a failure clears it again below.
                                FallbackSongAdapter.selectedPosition = position;
                                try
                                {
                                    // The flags are set before the player calls, so onResume and
                                    // setUserVisibleHint see playback as started; the catch resets
                                    // playing if any call fails.
                                    RingtoneState.playing = true;
                                    RingtoneState.paused = false;
                                    // reset puts the shared player back in its idle state,
                                    // stopping any earlier ringtone, so setDataSource can be
                                    // called again.
                                    Harry_Fullscreen_Id_Music_List.mediaPlayer.reset();
                                    // Uses the stored file path as the uri; a path the player
                                    // cannot open throws into the catch below.
                                    Harry_Fullscreen_Id_Music_List.mediaPlayer.setDataSource(getActivity(), Uri.parse(ringtones.get(position).path));
                                    // prepare is synchronous, so the file is loaded on the main
                                    // thread before start.
                                    Harry_Fullscreen_Id_Music_List.mediaPlayer.prepare();
                                    Harry_Fullscreen_Id_Music_List.mediaPlayer.setOnCompletionListener
                                    (
                                            new MediaPlayer.OnCompletionListener()
                                            {
                                                @Override
                                                public void onCompletion(MediaPlayer mp)
                                                {
                                                    // When a ringtone ends on its own, its highlight is
                                                    // cleared; this listener is replaced on every tap.
                                                    FallbackSongAdapter.selectedPosition = -1;
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                    );
                                    Harry_Fullscreen_Id_Music_List.mediaPlayer.start();
                                }
                                catch (Exception e)
                                {
                                    // A ringtone that cannot be played is not marked as playing.
                                    RingtoneState.playing = false;
                                    FallbackSongAdapter.selectedPosition = -1;
                                }
                                // Runs whether or not playback started, so the new selection, or
                                // its removal, is drawn.
                                adapter.notifyDataSetChanged();
                            }
                        }
                );
        // Keeps the soft keyboard hidden when this window gains focus, so the search box does not
        // open it on arrival.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return v;
    }

}
