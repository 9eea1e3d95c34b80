// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package b4;

import c3.b_2;

public class AdListenerAdapter {
    public final b_2 listener;

    public AdListenerAdapter(b_2 listener) {
        this.listener = listener;
    }
}
