package app.splash;

import android.util.Log;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThirdSplashActivity;

public class ThirdSplashInterstitialListener extends c3.b_2 {

	public final ThirdSplashActivity activity;

	public ThirdSplashInterstitialListener(ThirdSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// This matches InterstitialAdListener, but it clears ThirdSplashActivity's ad reference.
		activity.interstitialAd = null;
	}

	@Override
	public void a(int errorCode) {
		// After a failure the field is null, and the code is only logged.
		activity.interstitialAd = null;
		Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
	}

	@Override
	public void c() {
		Log.i("dsityadmobintr", "onAdLeftApplication: ");
	}

	@Override
	public void d() {}

	@Override
	public void e() {}

}
