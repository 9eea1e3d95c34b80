package a6;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Grid cells for the call buttons: position i pairs answers[i] (assets answer_image/) with
 * rejects[i] (assets reject_image/). The pair stored under "answer"/"reject" in the "sp"
 * preferences is marked; with nothing stored, the default pair the preview uses is.
 */
public class ImageGridAdapter extends BaseAdapter {
    public static final String ANSWER_PREFIX = "file:///android_asset/answer_image/";
    public static final String REJECT_PREFIX = "file:///android_asset/reject_image/";

    public final Activity activity;
    public final ArrayList<String> answers;
    public final ArrayList<String> rejects;

    public ImageGridAdapter(Activity activity, ArrayList<String> answers, ArrayList<String> rejects) {
        this.activity = activity;
        this.answers = answers;
        this.rejects = rejects;
    }

    @Override
    public int getCount() {
        // A pair needs both images, so an unmatched file in either folder is left out.
        return Math.min(answers.size(), rejects.size());
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.colorcall_led_item_button_pair, parent, false);
        ((ImageView) cell.findViewById(R.id.pairAnswer)).setImageDrawable(loadAsset("answer_image/" + answers.get(position)));
        ((ImageView) cell.findViewById(R.id.pairReject)).setImageDrawable(loadAsset("reject_image/" + rejects.get(position)));
        String answer = activity.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("answer", ANSWER_PREFIX + "accept_3d.png");
        String reject = activity.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("reject", REJECT_PREFIX + "decline_3d.png");
        boolean selected = answer.equals(ANSWER_PREFIX + answers.get(position)) && reject.equals(REJECT_PREFIX + rejects.get(position));
        cell.findViewById(R.id.pairMark).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        cell.setBackgroundResource(selected ? R.drawable.cc_cell_selected : R.drawable.cc_cell);
        return cell;
    }

    /**
     * Returns null for an unreadable asset, which leaves the image empty.
     */
    private Drawable loadAsset(String path) {
        try (InputStream in = activity.getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        } catch (IOException e) {
            return null;
        }
    }
}
