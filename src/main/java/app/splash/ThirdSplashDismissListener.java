/*
 * Closes the third splash's dialog on click and records the close in the static
 * ThirdSplashActivity.dialogResult.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThirdSplashActivity;

public class ThirdSplashDismissListener implements View.OnClickListener {

	public final Dialog dialog;

	public ThirdSplashDismissListener(ThirdSplashActivity.DialogTask task, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// dialogResult is static, so the value "1" outlives this activity instance and can be read
		// from anywhere in the process.
		dialog.dismiss();
		// Remember that the dialog was closed
		ThirdSplashActivity.dialogResult = "1";
	}
}
