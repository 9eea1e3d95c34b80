// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import android.os.RemoteException;

/** The settings of a native-ad loader. The setters and build may throw, as the SDK's do. */
public class AdLoaderBuilder {
    public final String adUnitId;
    public NativeLoadedListenerAdapter loadedListener;
    public NativeAdOptionsParcel options;
    public AdListenerAdapter adListener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setUnifiedNativeAdLoadedListener(NativeLoadedListenerAdapter listener) throws RemoteException {
        loadedListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilder build() throws RemoteException {
        return this;
    }
}
