package u5;

import android.util.Log;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.ll_MainActivity;

public class InterstitialListener extends c3.AdListener {

	public final ll_MainActivity activity;

	public InterstitialListener(ll_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		// Closing and failing both clear the menu's ad reference; onResume loads a new one.
		activity.interstitialAd = null;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The error code is only logged.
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
