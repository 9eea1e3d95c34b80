package app.splash;

import android.util.Log;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.SecondSplashActivity;

public class InterstitialAdListener extends c3.b_2 {

	public final SecondSplashActivity activity;

	public InterstitialAdListener(SecondSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Both this callback and the failure callback clear the activity's ad reference.
		activity.interstitialAd = null;
	}

	@Override
	public void a(int errorCode) {
		// The error code is only logged; nothing else depends on its value.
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
