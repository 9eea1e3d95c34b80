/*
 * Video lifecycle callback that holds the main menu activity; of the callbacks, it overrides only
 * onVideoEnd.
 */
package u5;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.ll_MainActivity;

public class VideoCallback extends c3.VideoController.VideoLifecycleCallbacks {

	public final ll_MainActivity activity;

	public VideoCallback(ll_MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * This override does nothing when called.
	 */
	@Override
	public void onVideoEnd() {}
}
