/*
 * Puts a freshly loaded native ad into the third splash screen. It inflates the ad layout, has the
 * activity fill that view from the ad, and then makes the view the only child of the given
 * container.
 */
package app.splash;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThirdSplashActivity;

public class ThirdSplashNativeAdListener implements e3.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

	public final ThirdSplashActivity activity;

	public final LinearLayout layout;

	public ThirdSplashNativeAdListener(ThirdSplashActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onUnifiedNativeAdLoaded(e3.UnifiedNativeAd nativeAd) {
		// Inflating with a null parent leaves layout params unset until addView supplies the
		// container's defaults.
		UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
				.inflate(R.layout.ad_unit_admob_med, null);
		ThirdSplashActivity.populateNativeAdView(activity, nativeAd, adView);
		// Clearing first means a later ad replaces the previous one instead of stacking beneath
		// it.
		layout.removeAllViews();
		layout.addView(adView);
	}
}
