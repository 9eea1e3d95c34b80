// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

/**
 * The ad listener. Each callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
