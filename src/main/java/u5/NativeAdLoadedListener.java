/*
 * Handles a unified native ad arriving for the main menu: it inflates ad_unit_admob_med, has
 * ll_MainActivity.populateNativeAdView fill it, and swaps it into the given layout.
 */
package u5;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.ll_MainActivity;

public class NativeAdLoadedListener implements e3.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

	public final ll_MainActivity activity;

	public final LinearLayout layout;

	public NativeAdLoadedListener(ll_MainActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onUnifiedNativeAdLoaded(e3.UnifiedNativeAd nativeAd) {
		// Inflated without a parent, so the root's own layout attributes are dropped and addView
		// applies the LinearLayout's default parameters.
		UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
				.inflate(R.layout.ad_unit_admob_med, null);
		ll_MainActivity.populateNativeAdView(activity, nativeAd, adView);
		// Clearing first means a repeated load replaces the previous ad instead of stacking a
		// second one.
		layout.removeAllViews();
		layout.addView(adView);
	}
}
