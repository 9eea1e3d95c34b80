/*
 * Shows or hides the thank-you screen's native-ad card according to whether the ad loaded, and
 * logs the error code on failure.
 */
package app.splash;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThankYouActivity;

public class NativeAdCardListener extends c3.AdListener {

	public final ThankYouActivity activity;

	public final CardView adView;

	public NativeAdCardListener(ThankYouActivity activity, CardView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// A failed load hides the card.
		adView.setVisibility(View.GONE);
		// The dsityadmobnative tag is shared with the third splash's card listener, so filtering
		// on it shows failures from both screens.
		Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
	}

	@Override
	public void onAdLoaded() {
		// The card appears again only from this callback.
		adView.setVisibility(View.VISIBLE);
	}

}
