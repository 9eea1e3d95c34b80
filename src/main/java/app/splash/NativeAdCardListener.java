package app.splash;

import android.util.Log;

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
		// 8 is View.GONE, so a failed load hides the card.
		adView.setVisibility(8);
		Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
	}

	@Override
	public void onAdLoaded() {
		// 0 is View.VISIBLE. The card appears again only from this callback.
		adView.setVisibility(0);
	}

}
