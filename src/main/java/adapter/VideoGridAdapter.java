package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.VideoItem;

import java.util.ArrayList;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Grid cells for the theme videos: a thumbnail placeholder and the video's file name. The cell at
 * selectedPosition, the theme applied last, is marked.
 */
public class VideoGridAdapter extends BaseAdapter {
    /**
     * Grid position of the applied theme; -1 while the default video is in use.
     */
    public static int selectedPosition = -1;

    public final Context context;
    public final ArrayList<VideoItem> items;

    public VideoGridAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.colorcall_led_item_video, parent, false);
        String url = items.get(position).url;
        // The name is the part after the last '/', as the preview names the downloaded file.
        ((TextView) cell.findViewById(R.id.videoName)).setText(url.substring(url.lastIndexOf('/') + 1));
        boolean applied = position == selectedPosition;
        cell.findViewById(R.id.appliedMark).setVisibility(applied ? View.VISIBLE : View.GONE);
        cell.setBackgroundResource(applied ? R.drawable.cc_cell_selected : R.drawable.cc_cell);
        return cell;
    }
}
