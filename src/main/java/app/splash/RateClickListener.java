/*
 * Handles a click on the thank-you screen's rate button. It sets Rate_Dialog to true through
 * AppConfig and opens this package's store page through a market: URI.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.splashutil.AppConfig;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThankYouActivity;

public class RateClickListener implements View.OnClickListener {

	public final ThankYouActivity activity;

	public RateClickListener(ThankYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppConfig.putBoolean(activity, "Rate_Dialog", true);

		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// If no app handles market: links, startActivity throws ActivityNotFoundException. The
		// catch turns that into a toast, so the screen stays open.
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity.getApplicationContext(),
					"You don't have Google Play installed",
					Toast.LENGTH_LONG).show();
		}
	}

}
