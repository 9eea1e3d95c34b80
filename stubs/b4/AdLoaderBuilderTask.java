// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import android.content.Context;

public class AdLoaderBuilderTask {
    public final AdsProvider provider;
    public final String adUnitId;

    public AdLoaderBuilderTask(AdsProvider provider, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.provider = provider;
        this.adUnitId = adUnitId;
    }

    /** Returns the AdLoaderBuilder. */
    public Object execute(Context context, boolean remote) {
        return provider.newAdLoaderBuilder(adUnitId);
    }
}
