/*
 * Receives video lifecycle events for the thank-you screen's ad, and overrides the end-of-video
 * event to do nothing.
 */
package app.splash;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThankYouActivity;

public class ThankYouAdCallback extends c3.VideoController.VideoLifecycleCallbacks {

	public final ThankYouActivity activity;

	public ThankYouAdCallback(ThankYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoEnd() {}
}
