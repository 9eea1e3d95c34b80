// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import e3.UnifiedNativeAd;

public class NativeLoadedListenerAdapter {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeLoadedListenerAdapter(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
