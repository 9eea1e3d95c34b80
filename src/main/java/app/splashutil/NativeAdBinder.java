package app.splashutil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import b4.ImageHolder;
import b4.NativeAdImpl;

import c3.VideoController;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import e3.UnifiedNativeAd;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Fills a native ad view (layout ad_unit_admob_med) the way ll_MainActivity.populateNativeAdView
 * does; the splash screens' populateNativeAdView set their video callback and call this.
 */
public class NativeAdBinder {

	public static void bind(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
		VideoController vc = nativeAd.getVideoController();
		MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
		ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

		// Video content wins. Otherwise the first image is shown, and with no images the media
		// view is kept.
		NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
		if (vc.hasVideoContent() || nativeAdImpl.images.size() == 0) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);
			mainImageView.setImageDrawable(((ImageHolder) nativeAdImpl.images.get(0)).drawable);
		}

		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

		// A missing icon frees its space; the other missing fields keep their slot.
		if (nativeAdImpl.icon == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
			adView.getIconView().setVisibility(View.VISIBLE);
		}
		showText(adView.getPriceView(), nativeAd.getPrice());
		showText(adView.getStoreView(), nativeAd.getStore());
		showText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Called last, so the ad binds to views that are already registered and filled.
		adView.setNativeAd(nativeAd);
	}

	private static void showText(View view, String text) {
		if (text == null) {
			view.setVisibility(View.INVISIBLE);
		} else {
			((TextView) view).setText(text);
			view.setVisibility(View.VISIBLE);
		}
	}
}
