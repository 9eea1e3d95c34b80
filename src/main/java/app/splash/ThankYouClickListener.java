/*
 * Forwards a click to the thank-you activity's static handleClick and passes the activity along,
 * so the click logic itself lives in that class.
 */
package app.splash;

import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThankYouActivity;

public class ThankYouClickListener implements View.OnClickListener {

	public final ThankYouActivity activity;

	public ThankYouClickListener(ThankYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ThankYouActivity.handleClick(activity);
	}

}
