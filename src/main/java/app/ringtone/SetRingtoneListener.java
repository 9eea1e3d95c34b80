/*
 * Makes an audio file the phone's default ringtone when clicked. It registers the file in the
 * media store as a ringtone, replacing any row already held for the same path. It then points the
 * default ringtone setting at the new row, shows a confirmation toast and closes the dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

public class SetRingtoneListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final RingtoneListFragment fragment;
    public final String path;

    public SetRingtoneListener(RingtoneListFragment fragment, String path, Dialog dialog)
    {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Keeps the part after the last slash, so "/sdcard/Music/song.mp3" gives "song.mp3"; a
        // path with no slash keeps the whole string.
        String name = path.substring(path.lastIndexOf("/") + 1);
        // Cuts at the last dot, giving "song". A name with no dot makes lastIndexOf return -1, and
        // substring throws here, before the try below.
        name = name.substring(0, name.lastIndexOf("."));

        // the file name without its extension is used as the title
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.SIZE, new File(path).length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, fragment.getResources().getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        try
        {
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
            // Deleting any row with this DATA path first means the insert below adds the file once
            // rather than as a second row.
            fragment.getActivity().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            Uri ringUri = fragment.getActivity().getContentResolver().insert(uri, values);
            // Points the default at the row just inserted. A failure in any of these steps skips
            // the toast, and the dialog still closes below.
            RingtoneManager.setActualDefaultRingtoneUri(fragment.getActivity(), RingtoneManager.TYPE_RINGTONE, ringUri);
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.ring_changed), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            // do nothing
        }
        dialog.dismiss();
    }
}
