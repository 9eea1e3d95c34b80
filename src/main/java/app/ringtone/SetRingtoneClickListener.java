/*
 * Makes the audio file at path the device's default ringtone when clicked. It builds a MediaStore
 * row marked as ringtone only, replaces any existing row for that path, sets the new row as the
 * default and shows a toast. The dialog is dismissed whether or not these steps succeed.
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

public class SetRingtoneClickListener implements View.OnClickListener {
    public final String path;
    public final Dialog dialog;
    public final SongListFragment fragment;

    public SetRingtoneClickListener(SongListFragment fragment, String path, Dialog dialog) {
        this.fragment=fragment;
        this.path = path;
        this.dialog = dialog;
    }

    public void onClick(View view) {

                // The title is the file name without its last extension, e.g.
                // /sdcard/Music/song.mp3 gives song.mp3 and then song.
                String fname = path.substring(path.lastIndexOf("/") + 1);
                String title = fname.substring(0, fname.lastIndexOf("."));
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, path);
                values.put(MediaStore.MediaColumns.TITLE, title);
                values.put(MediaStore.MediaColumns.SIZE, new File(path).length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.ARTIST, fragment.getResources().getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    // Any exception skips the remaining steps, the toast included, and is dropped
                    // without a message.
                    try {
                        Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
                        // Deleting rows with the same DATA first keeps the insert from leaving two
                        // entries for one file.
                        fragment.getContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
                        Uri newUri = fragment.getContext().getContentResolver().insert(uri, values);
                        RingtoneManager.setActualDefaultRingtoneUri(fragment.getContext(), RingtoneManager.TYPE_RINGTONE, newUri);
                        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.ring_changed), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                dialog.dismiss();
                }
        }
