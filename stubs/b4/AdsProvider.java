// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

public class AdsProvider {
    public AdLoaderBuilder newAdLoaderBuilder(String adUnitId) {
        return new AdLoaderBuilder(adUnitId);
    }
}
