/*
 * Lists the audio files with the matched extensions found under external storage in a searchable
 * list, plays a tapped file through the shared media player and highlights its row. onCreateView
 * wires the search box and row clicks and starts LoadSongsTask. That task scans in the background,
 * then sorts songs and builds the SongAdapter around that same list. Because the search filter,
 * the row click and the adapter's dialog all use this one list, a position means the same row in
 * each of them. RingtoneState.paused and the static SongAdapter.selectedPosition are shared state
 * read on resume and on visibility changes.
 */
package app.ringtone;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

public class SongListFragment extends Fragment implements SongAdapter.SongSelectionListener {

    public SongAdapter songAdapter;
    public ProgressDialog progressDialog;
    public EditText searchField;
    public ListView songList;

    /**
     * Sort order for SongComparator: digits, then capitals, then lower-case letters; any character
     * not listed, such as a space or dot, ranks -1, ahead of digits.
     */
    public String alphabet="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * Filled by the scan and then handed to SongAdapter without copying, so the search filter
     * rewrites this same list.
     */
    public ArrayList<RingtoneItem> songs = new ArrayList<>();

    public SongListFragment(){

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops the highlight; before the scan finishes there is no adapter to
        // refresh.
        if(songAdapter!=null){
            SongAdapter.selectedPosition=-1;
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The highlight is cleared on resume only while RingtoneState.paused is false; a row click
        // sets it to true.
        if(!RingtoneState.paused)
        if(songAdapter!=null){
            SongAdapter.selectedPosition=-1;
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.harry_fullscreen_id_list_fragment, container, false);

        // Static, so a highlight left by an earlier view would otherwise carry over to this one.
        SongAdapter.selectedPosition=-1;

        progressDialog = new ProgressDialog(getContext());

        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        // setup the song list
        songList = (ListView)view.findViewById(R.id.list);

        searchField = (EditText)view.findViewById(R.id.search);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(50 * getResources().getDisplayMetrics().widthPixels) / 1080, (int)(52 * getResources().getDisplayMetrics().heightPixels) / 1920);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins((int)(30 * getResources().getDisplayMetrics().widthPixels) / 1080, 0, 0, 0);

        // The scan appends, so the list is emptied first to keep a second onCreateView from
        // doubling every entry.
        songs.clear();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SongAdapter adapter = songAdapter;
                // Text restored or typed before the scan has built the adapter has nothing to
                // filter yet.
                if (adapter == null) {
                    return;
                }
                // Positions change with the filter, so the highlight is cleared.
                SongAdapter.selectedPosition = -1;
                String searchText = searchField.getText().toString().toLowerCase(Locale.getDefault());
                String query = searchText.toLowerCase(Locale.getDefault());
                // the adapter's visible list is rebuilt from the full list
                adapter.songs.clear();
                // An empty query restores every item; otherwise the match is a case-insensitive
                // substring test, so "ong" keeps "Song.mp3".
                if (query.length() == 0) {
                    adapter.songs.addAll(adapter.allSongs);
                } else {
                    for (RingtoneItem song : adapter.allSongs) {
                        if (song.title.toLowerCase(Locale.getDefault()).contains(query)) {
                            adapter.songs.add(song);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // start LoadSongsTask
        new LoadSongsTask().execute();

        songList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SongAdapter.selectedPosition = position;
                try {
                    // Marks playback as started, which keeps onResume and setUserVisibleHint from
                    // clearing the highlight.
                    RingtoneState.paused=true;
                    RingtoneState.playing=false;

                    // reset returns the shared player to its idle state so a new source can be set
                    // even while a song plays; prepare then loads synchronously on this thread
                    // before start.
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.reset();
                    // songs is the list the adapter shows, so position maps to the tapped row even
                    // while a search is active.
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.setDataSource(getContext(), Uri.parse(songs.get(position).path));
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.prepare();
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.start();
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            SongAdapter.selectedPosition=-1;
                            songAdapter.notifyDataSetChanged();

                        }
                    });

                } catch (Exception e) {
                    // A file that cannot be played is not highlighted as playing.
                    SongAdapter.selectedPosition = -1;
                }
                // Redraws the list so the new highlight, or its removal, shows.
                songAdapter.notifyDataSetChanged();
            }

        });

        return view;

    }

    public class LoadSongsTask extends AsyncTask<String, Void, String> {

        public String doInBackground(String ... args) {
            // Runs off the main thread and appends to songs; the adapter that reads the list is
            // built only in onPostExecute.
            collectAudioFiles(new File(Environment.getExternalStorageDirectory() + ""));
            return null;
        }


        @Override
        public void onPostExecute(String o) {
            // The fragment left its screen while scanning: there is nothing to show the list in.
            if (getContext() == null) {
                return;
            }

            // Sorts before the adapter copies songs into allSongs, so the unfiltered copy is
            // sorted too.
            Collections.sort(songs,new SongComparator());
            progressDialog.dismiss();
            songAdapter=new SongAdapter(getContext(), SongListFragment.this,songs);
            songList.setAdapter(songAdapter);
            super.onPostExecute(o);

        }

        @Override
        public void onPreExecute() {
            // The dialog is not cancelable, so it covers the screen until onPostExecute dismisses
            // it.
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Depth-first scan. listFiles returns null for unreadable directories, and those are skipped.
     * The extension match is case-sensitive, so ".MP3" is not matched. The file name becomes the
     * title, and the absolute path becomes the path.
     */
    public void collectAudioFiles(File dir) {
        File[] listFile = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    collectAudioFiles(listFile[i]);
                } else {
                    boolean booleanaudioFormat = false;
                    // A non-directory counts if it is a regular file, or else if it is readable or
                    // its partition reports space; only then is its name checked.
                    if (listFile[i].isFile()) {
                        booleanaudioFormat = true;
                    } else {
                        if (listFile[i].canRead() || (listFile[i].getTotalSpace() > 0)) {
                            booleanaudioFormat = true;
                        } else {
                            booleanaudioFormat = false;
                        }
                    }

                    if (booleanaudioFormat == true) {
                        // Names like song.mp3 or clip.wav pass; song.mp3.bak or any name without
                        // one of these endings does not.
                        if ((listFile[i].getName().endsWith(".mp3"))
                                        || (listFile[i].getName().endsWith(".m4a"))
                                        || (listFile[i].getName().endsWith(".3gp"))
                                        || (listFile[i].getName().endsWith(".wav"))
                                        || (listFile[i].getName().endsWith(".aac"))) {
                            songs.add(new RingtoneItem(listFile[i].getName(), listFile[i].getAbsolutePath()));
                        }
                    }
                }
            }
        }
    }
    public class SongComparator implements Comparator<RingtoneItem>
    {
        public int compare(RingtoneItem left, RingtoneItem right) {
            int positionINDEXLeft=0;
            int positionINDEXRight=0;
            int i=0;
            // Walks both titles only while earlier characters ranked equal, and the initial zeros
            // let the first pass run. It stops at the first differing rank or at the end of the
            // shorter title.
            while (i<Math.min(left.title.length(), right.title.length()) && positionINDEXLeft==positionINDEXRight){
                positionINDEXLeft=alphabet.indexOf(left.title.charAt(i));
                positionINDEXRight=alphabet.indexOf(right.title.charAt(i));
                i++;
            }
            // Equal ranks over the shared part put the shorter title first, e.g. "ab" before "abc"
            // as 2 - 3 = -1. Otherwise the ranks decide, e.g. "a1" comes before "aB" because 1 -
            // 11 = -10 at index 1.
            if (positionINDEXLeft==positionINDEXRight && left.title.length()!=right.title.length()) return left.title.length()-right.title.length();
            else return positionINDEXLeft-positionINDEXRight;
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible){
        // Becoming visible clears the highlight on the same terms as onResume.
        if (visible)if(!RingtoneState.paused) if(songAdapter!=null) {

            SongAdapter.selectedPosition=-1;
            songAdapter.notifyDataSetChanged();
        }
    }
}
