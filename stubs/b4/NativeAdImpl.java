// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import c3.VideoController;

import e3.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/** A native ad's assets. The stand-in never loads one; only a test hands one to a listener. */
public class NativeAdImpl extends UnifiedNativeAd {
    public final List<Object> images = new ArrayList<>();
    public ImageHolder icon;
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public final VideoController videoController = new VideoController();

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }
}
