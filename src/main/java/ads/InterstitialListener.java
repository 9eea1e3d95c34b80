package ads;

import android.util.Log;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.led.LED;

public class InterstitialListener extends c3.AdListener {

	public final LED activity;

	public InterstitialListener(LED activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		// As in the splash screens: closing and failing both clear LED's ad reference, and
		// onResume requests a new one.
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

	@Override
	public void onAdLoaded() {}

	@Override
	public void onAdOpened() {}

}
