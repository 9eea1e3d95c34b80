/*
 * Closes the given dialog when clicked; the fragment argument is accepted but not kept.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissClickListener(SongListFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
