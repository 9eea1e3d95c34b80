// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import c3.AdListener;

public class AdListenerAdapter {
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
