/*
 * Dismisses the dialog given at construction each time the view it listens on is clicked, and
 * changes nothing else.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DismissListener(RingtoneListFragment fragment, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
