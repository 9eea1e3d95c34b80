/*
 * Receives video lifecycle events for the third splash screen's ad, and overrides the end-of-video
 * event to do nothing.
 */
package app.splash;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThirdSplashActivity;

public class ThirdSplashAdCallback extends c3.VideoController.VideoLifecycleCallbacks {

	public final ThirdSplashActivity activity;

	public ThirdSplashAdCallback(ThirdSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoEnd() {}
}
