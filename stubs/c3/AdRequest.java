// Stand-in for the ad SDK, which no registry serves: it lets the app run and never serves an ad.
package c3;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    /** The only answer the stand-in gives to a load. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
