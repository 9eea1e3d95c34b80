/*
 * Finishes the thank-you screen when the view it is attached to is clicked, closing it without
 * opening any other screen.
 */
package app.splash;

import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThankYouActivity;

public class CloseClickListener implements View.OnClickListener {

	public final ThankYouActivity activity;

	public CloseClickListener(ThankYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
