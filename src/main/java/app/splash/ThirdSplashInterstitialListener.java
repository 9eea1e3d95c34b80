/*
 * Tracks the third splash's interstitial through its ad callbacks. Closing the ad or failing to
 * load it clears the activity's interstitialAd, so a spent ad is not shown again. Failures and
 * leaving the app are logged under the dsityadmobintr tag.
 */
package app.splash;

import android.util.Log;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThirdSplashActivity;

public class ThirdSplashInterstitialListener extends c3.AdListener {

	public final ThirdSplashActivity activity;

	public ThirdSplashInterstitialListener(ThirdSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.interstitialAd = null;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.interstitialAd = null;
		Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
	}

	@Override
	public void onAdLeftApplication() {
		Log.i("dsityadmobintr", "onAdLeftApplication: ");
	}

	/**
	 * Loading and opening need no action, because the field keeps the loaded ad until it closes.
	 */
	@Override
	public void onAdLoaded() {}

	@Override
	public void onAdOpened() {}

}
