/*
 * Swaps the first splash's loading state for its start view: both loading views leave the layout
 * and the start view appears. It touches views, so it has to run on the UI thread.
 */
package app.splash;

import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.FirstSplashActivity;

public class HideViewsRunnable implements Runnable {

	public final FirstSplashActivity activity;

	public HideViewsRunnable(FirstSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingView.setVisibility(View.GONE);
		activity.loadingIndicator.setVisibility(View.GONE);
		activity.startView.setVisibility(View.VISIBLE);
	}
}
