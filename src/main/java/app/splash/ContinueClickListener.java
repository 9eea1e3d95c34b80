/*
 * Moves from the thank-you screen to the second splash screen on click.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.SecondSplashActivity;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThankYouActivity;

public class ContinueClickListener implements View.OnClickListener {

	public final ThankYouActivity activity;

	public ContinueClickListener(ThankYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SecondSplashActivity.class));
		// Finishing after the start takes the thank-you screen off the back stack, so Back from
		// the second splash does not return to it.
		activity.finish();
	}
}
