// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import e3.NativeAdOptions;

public class NativeAdOptionsParcel {
    public final NativeAdOptions options;

    public NativeAdOptionsParcel(NativeAdOptions options) {
        this.options = options;
    }
}
