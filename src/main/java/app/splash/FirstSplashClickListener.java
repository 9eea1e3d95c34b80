/*
 * Leaves the first splash screen for the second one on click, and shows the activity's
 * interstitial on top when that ad has finished loading.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.FirstSplashActivity;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.SecondSplashActivity;

public class FirstSplashClickListener implements View.OnClickListener {

	public final FirstSplashActivity activity;

	public FirstSplashClickListener(FirstSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Show the interstitial ad when it is ready, otherwise drop it
		if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
			activity.startActivity(new Intent(activity, SecondSplashActivity.class));
			// The next screen is started before show is called, so it is already in place beneath
			// the ad.
			activity.interstitialAd.show();
		} else {
			activity.startActivity(new Intent(activity, SecondSplashActivity.class));
			// Nulling the field also drops an ad that is still loading, so it is never shown later
			// from here.
			activity.interstitialAd = null;
		}
		// Both branches finish, so the first splash never stays in the back stack.
		activity.finish();
	}
}
