// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

import android.content.Context;

import b4.AdListenerAdapter;
import b4.AdLoaderBuilder;
import b4.NativeLoadedListenerAdapter;

import e3.UnifiedNativeAd;

/** Loads native ads; every load reports "no fill" to the ad listener that was set. */
public class AdLoader {
    public final Context context;
    public final AdLoaderBuilder settings;

    public AdLoader(Context context, AdLoaderBuilder settings) {
        this.context = context;
        this.settings = settings;
    }

    public void loadAd(AdRequest request) {
        NoFill.report(() -> settings.adListener == null ? null : settings.adListener.listener);
    }

    public static class Builder {
        private final Context context;
        private final AdLoaderBuilder settings;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.settings = new AdLoaderBuilder(adUnitId);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            settings.loadedListener = new NativeLoadedListenerAdapter(listener);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            settings.adListener = new AdListenerAdapter(listener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, settings);
        }
    }
}
