/*
 * Switches between the third splash's native-ad card and its placeholder view depending on whether
 * the ad loaded. A loaded ad shows the card and hides the placeholder. A failure does the reverse
 * and logs the error code.
 */
package app.splash;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThirdSplashActivity;

public class ThirdSplashCardAdListener extends c3.AdListener {

	public final ThirdSplashActivity activity;

	public final CardView adView;

	public ThirdSplashCardAdListener(ThirdSplashActivity activity, CardView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		adView.setVisibility(View.GONE);
		activity.adPlaceholderView.setVisibility(View.VISIBLE);
		Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
	}

	@Override
	public void onAdLoaded() {
		// Exactly one of the placeholder and the card is visible after either callback.
		activity.adPlaceholderView.setVisibility(View.GONE);
		adView.setVisibility(View.VISIBLE);
	}
}
