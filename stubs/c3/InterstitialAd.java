// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

import android.content.Context;

/** An interstitial that never loads: isLoaded is false and show does nothing. */
public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.report(() -> adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
