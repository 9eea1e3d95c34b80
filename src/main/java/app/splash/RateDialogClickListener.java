/*
 * Acts as the rate button inside the exit screen's dialog. It dismisses the dialog, sets the
 * Rate_Dialog flag and opens the store page for this package.
 */
package app.splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.splashutil.AppConfig;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ExitActivity;

public class RateDialogClickListener implements View.OnClickListener {

	public final ExitActivity activity;

	public final Dialog dialog;

	public RateDialogClickListener(ExitActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the launch, so it is gone whether the store opens or the
		// fallback toast appears.
		dialog.dismiss();
		// The flag is written before the attempt, so a launch that throws
		// ActivityNotFoundException still leaves Rate_Dialog set to true.
		AppConfig.putBoolean(activity, "Rate_Dialog", true);
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity.getApplicationContext(),
					"You don't have Google Play installed",
					Toast.LENGTH_LONG).show();
		}
	}
}
