/*
 * Dismisses the dialog it was built with when clicked. The exit activity itself stays open.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ExitActivity;

public class DismissDialogClickListener implements View.OnClickListener {

	public final ExitActivity activity;

	public final Dialog dialog;

	public DismissDialogClickListener(ExitActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
