/*
 * Backs SongListFragment's list: each row shows a RingtoneItem title in the teen.ttf typeface with
 * a thumbnail and a set-ringtone button, all sized against a 1080 by 1920 reference screen. The
 * button opens a confirmation dialog whose yes button runs SetRingtoneClickListener and whose no
 * button runs DismissClickListener. SongListFragment filters by rewriting songs from allSongs and
 * marks the playing row through the static selectedPosition.
 */
package app.ringtone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

public class SongAdapter extends BaseAdapter {

    /**
     * Static, so one highlighted row is shared by all instances; -1 means none, and
     * SongListFragment resets it on pause, on search and when playback ends, among other points.
     */
    public static int selectedPosition=-1;

    public SongSelectionListener listener;
    public Typeface typeface;

    public ArrayList<RingtoneItem> allSongs;
    public Context context;

    /**
     * The visible rows; SongListFragment passes in its own songs list, so both names point at one
     * list that the search rewrites.
     */
    public ArrayList<RingtoneItem> songs;

    public LayoutInflater inflater = null;

    public SongAdapter(Context context, SongSelectionListener listener ,ArrayList<RingtoneItem> songs) {
        this.listener=listener;
        this.context=context;
        this.songs=songs;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        allSongs = new ArrayList<>();
        // allSongs gets its own list holding the same items; the search filter refills songs from
        // it.
        allSongs.addAll(songs);

        typeface = Typeface.createFromAsset(this.context.getAssets(),  "teen.ttf");

    }

    public int getCount() {

        return songs.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        // Recycled rows are reused; either way the row height is reset to 175/1920 of the screen
        // height on each bind, e.g. 175 px on a 1920 px tall screen.
        if (convertView == null)
            vi = this.inflater.inflate(R.layout.harry_fullscreen_id_song_adapter, null);

        ((RelativeLayout)vi.findViewById(R.id.mainLay)).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,context.getResources().getDisplayMetrics().heightPixels * 175 / 1920));

        TextView songTitle = (TextView) vi.findViewById(R.id.listtext);
        ImageView thumb_image=(ImageView)vi.findViewById(R.id.thumb_img);

        songTitle.setTypeface(typeface);

        // 135 px per axis on the reference screen, so the thumbnail is square only when the screen
        // keeps the 1080 by 1920 ratio.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(135 * context.getResources().getDisplayMetrics().widthPixels) / 1080, (int)(135 * context.getResources().getDisplayMetrics().heightPixels) / 1920);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins((int)(30 * context.getResources().getDisplayMetrics().widthPixels) / 1080, 0, 0, 0);

        thumb_image.setLayoutParams(params);

        RingtoneItem song = songs.get(position);
        songTitle.setText(song.title);

        ((TextView)vi.findViewById(R.id.ivSetringtone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast holds only when the listener is a SongListFragment; its songs is the
                // list this adapter shows, so position picks the row as currently filtered.
                SongListFragment fragment = (SongListFragment) listener;
                String path = fragment.songs.get(position).path;
                // confirmation dialog for setting the ringtone
                Dialog dialog = new Dialog(fragment.getContext());
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Android requires window features to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.harry_fullscreen_id_set_ringtone);
                ((LinearLayout)dialog.findViewById(R.id.mainLay)).setLayoutParams(new LinearLayout.LayoutParams(fragment.getResources().getDisplayMetrics().widthPixels * 960 / 1080, fragment.getResources().getDisplayMetrics().heightPixels * 388 / 1920));
                ImageView yesButton = (ImageView)dialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView)dialog.findViewById(R.id.no);
                // On the reference screen the panel is 960 by 388 and each button 225 by 90, and
                // the no button has a 40 px right margin.
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(fragment.getResources().getDisplayMetrics().widthPixels * 225 / 1080, fragment.getResources().getDisplayMetrics().heightPixels * 90 / 1920);
                buttonParams.setMargins(0, 0, fragment.getResources().getDisplayMetrics().widthPixels * 40 / 1080, 0);
                noButton.setLayoutParams(buttonParams);
                yesButton.setLayoutParams(new LinearLayout.LayoutParams(fragment.getResources().getDisplayMetrics().widthPixels * 225 / 1080, fragment.getResources().getDisplayMetrics().heightPixels * 90 / 1920));
                yesButton.setOnClickListener(new SetRingtoneClickListener(fragment, path, dialog));
                noButton.setOnClickListener(new DismissClickListener(fragment, dialog));
                dialog.show();

            }
        });
        songTitle.setTextColor(position == selectedPosition ? context.getResources().getColor(R.color.colorPrimary): Color.BLACK);

        // Thumbnails cycle through four drawables, e.g. position 6 gives 6 % 4 = 2 and circle3.
        switch(position%4) {
            case 0:
                thumb_image.setImageResource(R.drawable.circle1);
                break;
            case 1:
                thumb_image.setImageResource(R.drawable.circle2);
                break;
            case 2:
                thumb_image.setImageResource(R.drawable.circle3);
                break;
            case 3:
                thumb_image.setImageResource(R.drawable.circle4);
                break;

        }

        return vi;

    }

    /**
     * Has no methods: it only marks the listener that the click handler casts to SongListFragment.
     */
    public interface SongSelectionListener {
    }
}
